package app.booking.bindings

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to HistoryCoordinator.onVehicleDismissed. The reference is recorded against the
 * interface, not the implementation.
 */
class VehicleDismissedHandler(
    receiver: HistoryCoordinatorImpl
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, HistoryCoordinator::class.java, "onVehicleDismissed", "onVehicleDismissed()V", 0) {
    override fun invoke() = (receiver as HistoryCoordinator).onVehicleDismissed()
}
