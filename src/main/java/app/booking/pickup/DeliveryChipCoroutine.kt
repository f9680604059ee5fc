package app.booking.pickup

import app.analytics.events2.DeliveryBannerSelected
import app.ui.trackEvent

/**
 * Logs the tap before opening delivery.
 */
internal suspend fun PickupViewModel.deliveryChipCoroutine() {
    analytics.trackEvent(DeliveryBannerSelected)
    onDeliveryRequested()
}
