package app.booking.bindings

import app.navigation5.PairingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import coordinator.BookingFlowController

/**
 * Zero-argument reference calling goToFinalization on the coordinator viewed as
 * BookingFlowController.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToFinalizationFunction(
    pairingCoordinatorImpl: PairingCoordinatorImpl
) : FunctionReferenceImpl(
    0,
    pairingCoordinatorImpl,
    BookingFlowController::class.java,
    "goToFinalization",
    "goToFinalization()V",
    0
), Function0<Any> {
    override fun invoke(): Any {
        (receiver as BookingFlowController).goToFinalization()
        return Unit
    }
}
