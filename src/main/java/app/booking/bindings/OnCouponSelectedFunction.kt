package app.booking.bindings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import offer.FetchCouponJob
import offer.OfferViewModelImpl

/**
 * Launches FetchCouponJob and then calls onFleetsUpdated without waiting for the job.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnCouponSelectedFunction(
    offerViewModelImpl: OfferViewModelImpl
) : FunctionReferenceImpl(
    0,
    offerViewModelImpl,
    OfferViewModelImpl::class.java,
    "onCouponSelected",
    "onCouponSelected()V",
    0
), Function0<Unit> {
    /**
     * onFleetsUpdated runs right after launch, so it can see fleets from before the coupon fetch
     * finishes.
     */
    override fun invoke() {
        // Fetches the coupon in the view model's scope, then refreshes the fleets
        (receiver as OfferViewModelImpl).viewModelScope.launch(Dispatchers.IO) { FetchCouponJob(receiver as OfferViewModelImpl).run() }
        (receiver as OfferViewModelImpl).onFleetsUpdated()
        return Unit
    }
}
