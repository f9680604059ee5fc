package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToSetDestinationAddress; the receiver must implement HistoryCoordinator, or
 * invoke fails with ClassCastException.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToSetDestinationAddressRef(coordinator: HistoryCoordinatorImpl) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        HistoryCoordinator::class.java,
        "goToSetDestinationAddress",
        "goToSetDestinationAddress()V",
        0
    ) {
    override fun invoke() {
        (receiver as HistoryCoordinator).goToSetDestinationAddress()
    }
}
