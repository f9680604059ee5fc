package app.booking.pickup

import app.analytics.events2.PairPayIconSelected
import app.ui.trackEvent

/**
 * Logs the pairing tap before calling onRatingSubmitted.
 */
internal suspend fun PickupViewModel.pairingChipCoroutine() {
    analytics.trackEvent(PairPayIconSelected)
    onRatingSubmitted()
}
