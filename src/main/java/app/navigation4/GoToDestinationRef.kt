package app.navigation4

import app.navigation5.PairingCoordinatorImpl
import coordinator.BookingFlowController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to goToDestination through BookingFlowController; non-suspend, with no arguments.
 */
internal class GoToDestinationRef(coordinator: PairingCoordinatorImpl) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        BookingFlowController::class.java,
        "goToDestination",
        "goToDestination()V",
        0
    ) {
    override fun invoke() {
        (receiver as BookingFlowController).onPairingCleared()
    }
}
