package app.booking.bindings

import app.analytics3.TrackingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound as onPaymentMethodUpdated but calls refresh on the TrackingViewModel.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnPaymentMethodUpdatedFunction(
    trackingViewModel: TrackingViewModel
) : FunctionReferenceImpl(
    0,
    trackingViewModel,
    TrackingViewModel::class.java,
    "onPaymentMethodUpdated",
    "onPaymentMethodUpdated()V",
    0
), Function0<Any> {
    override fun invoke(): Any {
        (receiver as TrackingViewModel).refresh()
        return Unit
    }
}
