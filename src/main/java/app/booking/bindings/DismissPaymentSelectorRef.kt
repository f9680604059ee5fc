/*
 * Wraps a PairingCoordinatorImpl as a no-argument function; each call reaches its
 * dismissPaymentSelector through the BookingFlowController interface and returns what that call
 * returns.
 */
package app.booking.bindings

import coordinator.BookingFlowController
import app.navigation5.PairingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class DismissPaymentSelectorRef(coordinator: PairingCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, BookingFlowController::class.java, "dismissPaymentSelector", "dismissPaymentSelector()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return (receiver as BookingFlowController).dismissPaymentSelector()
    }
}
