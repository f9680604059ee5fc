/*
 * Wraps a PairingCoordinatorImpl as a no-argument function; every call runs goToAddCreditCard
 * through BookingFlowController and hands back its return value.
 */
package app.booking.bindings

import coordinator.BookingFlowController
import app.navigation5.PairingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToAddCreditCardRef(coordinator: PairingCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, BookingFlowController::class.java, "goToAddCreditCard", "goToAddCreditCard()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return (receiver as BookingFlowController).goToAddCreditCard()
    }
}
