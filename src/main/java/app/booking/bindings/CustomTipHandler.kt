package app.booking.bindings

import app.tip.CustomTipCoordinator
import app.tip.CustomTipCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to CustomTipCoordinator.goToCustomTip, taking the concrete coordinator as its
 * receiver.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class CustomTipHandler(
    receiver: CustomTipCoordinatorImpl
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, CustomTipCoordinator::class.java, "goToCustomTip", "goToCustomTip()V", 0) {
    override fun invoke() = (receiver as CustomTipCoordinator).goToCustomTip()
}
