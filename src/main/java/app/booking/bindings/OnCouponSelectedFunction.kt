package app.booking.bindings

import androidx.lifecycle.viewModelScope
import app.booking.mapper.b_2
import kotlin.jvm.internal.FunctionReferenceImpl
import my.o0_2
import offer.FetchCouponJob
import offer.OfferViewModelImpl

/**
 * Launches FetchCouponJob and then calls onFleetsUpdated without waiting for the job.
 */
class OnCouponSelectedFunction(
    offerViewModelImpl: OfferViewModelImpl
) : FunctionReferenceImpl(
    0,
    offerViewModelImpl,
    OfferViewModelImpl::class.java,
    "onCouponSelected",
    "onCouponSelected()V",
    0
), Function0<Any> {
    /**
     * onFleetsUpdated runs right after launch, so it can see fleets from before the coupon fetch
     * finishes.
     */
    override fun invoke(): Any {
        // Fetches the coupon in the view model's scope, then refreshes the fleets
        b_2.z(
            (receiver as OfferViewModelImpl).viewModelScope,
            o0_2.b,
            0,
            FetchCouponJob(receiver as OfferViewModelImpl, null),
            2
        )
        (receiver as OfferViewModelImpl).onFleetsUpdated()
        return Unit
    }
}
