/*
 * Logs the partner delivery banner tap, then opens delivery with url.
 */
package app.booking.pickup

import app.analytics.events2.PartnerDeliveryBannerSelected
import app.ui.trackEvent

internal suspend fun PickupViewModel.partnerDeliveryChipCoroutine(url: String) {
    analytics.trackEvent(PartnerDeliveryBannerSelected)
    onDeliverySelected(url)
}
