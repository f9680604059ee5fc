package app.navigation4

import app.navigation5.PairingCoordinatorImpl
import coordinator.BookingFlowController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to the pairing coordinator's showMessage, which opens the pairing payment
 * authorization screen with the booking id and the payment authorization secret it is given.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToPaymentAuthorization(coordinator: PairingCoordinatorImpl) : Function2<String, String, Unit>,
    FunctionReferenceImpl(
        2, coordinator,
        BookingFlowController::class.java,
        "showMessage",
        "showMessage(Ljava/lang/String;Ljava/lang/String;)V",
        0
    ) {
    override fun invoke(p1: String, p2: String) {
        (receiver as BookingFlowController).showMessage(p1, p2)
    }
}
