package app.booking.bindings

import app.tip.CustomTipCoordinator
import app.tip.CustomTipCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to CustomTipCoordinator.onDismissDefaultTip, taking the concrete coordinator as
 * its receiver.
 */
class DismissDefaultTipHandler(
    receiver: CustomTipCoordinatorImpl
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, CustomTipCoordinator::class.java, "onDismissDefaultTip", "onDismissDefaultTip()V", 0) {
    override fun invoke() = (receiver as CustomTipCoordinator).onDismissDefaultTip()
}
