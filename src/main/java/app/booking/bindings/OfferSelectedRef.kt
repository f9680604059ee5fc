package app.booking.bindings

import booking.model.DomainOffer
import offer.OfferViewModelImpl

/**
 * Adapter class for invoking a function reference.
 */
class OfferSelectedRef(
    private val receiver: OfferViewModelImpl
) : (DomainOffer) -> Unit {
    /**
     * The chosen offer is forwarded to the view model without checks or copying.
     */
    override fun invoke(p1: DomainOffer) {
        receiver.onOfferSelected(p1)
    }
}
