package app.navigation4

import app.navigation5.PairingCoordinatorImpl
import coordinator.BookingFlowController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToDestination through BookingFlowController; non-suspend, with no arguments.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToDestinationRef(coordinator: PairingCoordinatorImpl) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        BookingFlowController::class.java,
        "goToDestination",
        "goToDestination()V",
        0
    ) {
    override fun invoke() {
        (receiver as BookingFlowController).goToDestination()
    }
}
