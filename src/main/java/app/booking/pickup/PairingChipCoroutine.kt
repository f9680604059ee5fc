package app.booking.pickup

import app.analytics.events2.PairPayIconSelected
import app.ui.trackEvent

/**
 * Logs the pairing tap before opening the pairing screen.
 */
internal suspend fun PickupViewModel.pairingChipCoroutine() {
    analytics.trackEvent(PairPayIconSelected)
    onPairingSelected()
}
