package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToSetPickupAddress on the history coordinator, called through the
 * HistoryCoordinator interface rather than the concrete class.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToSetPickupAddressRef(coordinator: HistoryCoordinatorImpl) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        HistoryCoordinator::class.java,
        "goToSetPickupAddress",
        "goToSetPickupAddress()V",
        0
    ) {
    override fun invoke() {
        (receiver as HistoryCoordinator).goToSetPickupAddress()
    }
}
