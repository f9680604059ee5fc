/*
 * Binds an ElnoViaCoordinator into a no-argument function that casts it to PaymentRouter and calls
 * goToAssigningDriver each time it runs.
 */
package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToAssigningDriverRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(0, coordinator, PaymentRouter::class.java, "goToAssigningDriver", "goToAssigningDriver()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return (receiver as PaymentRouter).goToAssigningDriver()
    }
}
