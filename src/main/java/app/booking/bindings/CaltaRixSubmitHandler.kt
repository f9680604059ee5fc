package app.booking.bindings

import kotlin.jvm.internal.FunctionReferenceImpl
import offer.OfferViewModelImpl

/**
 * Bound reference to OfferViewModelImpl.onCaltaRixSubmitted.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class CaltaRixSubmitHandler(
    receiver: OfferViewModelImpl
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, OfferViewModelImpl::class.java, "onCaltaRixSubmitted", "onCaltaRixSubmitted()V", 0) {
    override fun invoke() = (receiver as OfferViewModelImpl).onCaltaRixSubmitted()
}
