/*
 * Click callback that records a PrebookSelected analytics event and then calls the view model's
 * onAddressClick.
 */
package offer

import app.analytics.events2.PrebookSelected
import app.ui.trackAsync

class BookLaterClickFunction(private val receiver: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        receiver.trackAsync(receiver.analyticsTracker, PrebookSelected)
        receiver.onAddressClick()
    }
}
