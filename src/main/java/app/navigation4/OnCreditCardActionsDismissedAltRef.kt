package app.navigation4

import app.navigation5.PairingCoordinatorImpl
import coordinator.BookingFlowController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same method as OnCreditCardActionsDismissedRef, but bound to a PairingCoordinatorImpl and
 * dispatched through BookingFlowController.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnCreditCardActionsDismissedAltRef(coordinator: PairingCoordinatorImpl) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        BookingFlowController::class.java,
        "onCreditCardActionsDismissed",
        "onCreditCardActionsDismissed()V",
        0
    ) {
    override fun invoke() {
        (receiver as BookingFlowController).onCreditCardActionsDismissed()
    }
}
