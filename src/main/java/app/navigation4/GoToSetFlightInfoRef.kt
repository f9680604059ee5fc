package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToSetFlightInfo through HistoryCoordinator; arity 0 and "()V" mean no arguments
 * and no result.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToSetFlightInfoRef(coordinator: HistoryCoordinatorImpl) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        HistoryCoordinator::class.java,
        "goToSetFlightInfo",
        "goToSetFlightInfo()V",
        0
    ) {
    override fun invoke() {
        (receiver as HistoryCoordinator).goToSetFlightInfo()
    }
}
