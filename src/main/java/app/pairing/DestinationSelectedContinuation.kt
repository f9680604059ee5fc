package app.pairing

import kotlinx.coroutines.delay

internal suspend fun PairingFinalizationViewModel.runDestinationSelected() {
    // Short pause before reloading the payment info
    delay(1000L)
    fetchPaymentInfo()
}
