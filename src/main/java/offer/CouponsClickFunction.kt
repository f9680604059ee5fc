/*
 * Click callback that records PromoCodeButtonSelected in analytics and then calls the view model's
 * onRetry.
 */
package offer

import app.analytics.events2.PromoCodeButtonSelected
import app.ui.trackAsync

class CouponsClickFunction(private val receiver: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        receiver.trackAsync(receiver.analyticsTracker, PromoCodeButtonSelected)
        receiver.onRetry()
    }
}
