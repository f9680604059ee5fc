package app.booking.bindings

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to HistoryCoordinator.onVehicleDismissed. The reference is recorded against the
 * interface, not the implementation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class VehicleDismissedHandler(
    receiver: HistoryCoordinatorImpl
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, HistoryCoordinator::class.java, "onVehicleDismissed", "onVehicleDismissed()V", 0) {
    override fun invoke() = (receiver as HistoryCoordinator).onVehicleDismissed()
}
