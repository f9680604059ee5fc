package app.booking.bindings

import booking.HistoryViewModel
import booking.model.DomainOffer
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to HistoryViewModel.onOfferSelected, handing each selected offer straight to the
 * view model.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OfferSelectedHandler(
    receiver: HistoryViewModel
) : Function1<DomainOffer, Unit>, FunctionReferenceImpl(1, receiver, HistoryViewModel::class.java, "onOfferSelected", "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V", 0) {
    /**
     * The signature string names a different package for DomainOffer than the import, so both must
     * stay in step.
     */
    override fun invoke(p1: DomainOffer) {
        (receiver as HistoryViewModel).onOfferSelected(p1)
    }
}
