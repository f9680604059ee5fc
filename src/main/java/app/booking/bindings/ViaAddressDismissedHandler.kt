package app.booking.bindings

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to HistoryCoordinator.onViaAddressDismissed. The reference is recorded against
 * the interface rather than the implementation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class ViaAddressDismissedHandler(
    receiver: HistoryCoordinatorImpl
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, HistoryCoordinator::class.java, "onViaAddressDismissed", "onViaAddressDismissed()V", 0) {
    override fun invoke() = (receiver as HistoryCoordinator).onViaAddressDismissed()
}
