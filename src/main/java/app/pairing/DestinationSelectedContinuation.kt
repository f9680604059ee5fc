package app.pairing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun PairingFinalizationViewModel.runDestinationSelected() {
    // Short pause before reloading the payment info
    delay(1000L)
    loadPaymentInfo()
}

/**
 * The coroutine run once a destination is selected: reloads the payment info of [viewModel] after
 * a short pause (see [runDestinationSelected]).
 */
internal class DestinationSelectedContinuation(private val viewModel: PairingFinalizationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.runDestinationSelected()
    }
}
