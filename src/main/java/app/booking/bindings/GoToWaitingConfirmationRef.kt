/*
 * Binds an ElnoViaCoordinator into a no-argument function; each call casts it to PaymentRouter,
 * runs goToWaitingConfirmation and returns that call's result.
 */
package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToWaitingConfirmationRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(0, coordinator, PaymentRouter::class.java, "goToWaitingConfirmation", "goToWaitingConfirmation()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return (receiver as PaymentRouter).goToWaitingConfirmation()
    }
}
