package app.booking.bindings

import kotlin.jvm.internal.FunctionReferenceImpl
import offer.OfferViewModelImpl

/**
 * Bound under the name onCaltaRixSubmitted but invokes sendBookingRequest on the view model.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnCaltaRixSubmittedFunction(
    offerViewModelImpl: OfferViewModelImpl
) : FunctionReferenceImpl(
    0,
    offerViewModelImpl,
    OfferViewModelImpl::class.java,
    "onCaltaRixSubmitted",
    "onCaltaRixSubmitted()V",
    0
), Function0<Any> {
    /**
     * The declared name and the method called differ, so renaming either keeps them independent.
     */
    override fun invoke(): Any {
        (receiver as OfferViewModelImpl).sendBookingRequest()
        return Unit
    }
}
