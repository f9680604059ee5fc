package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The vehicle String is non-null and forwarded as is; arity 1 matches the single parameter in the
 * descriptor.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToSetVehicleRef(coordinator: HistoryCoordinatorImpl) : Function1<String, Unit>,
    FunctionReferenceImpl(
        1, coordinator,
        HistoryCoordinator::class.java,
        "goToSetVehicle",
        "goToSetVehicle(Ljava/lang/String;)V",
        0
    ) {
    override fun invoke(p1: String) {
        (receiver as HistoryCoordinator).showFleet(p1)
    }
}
