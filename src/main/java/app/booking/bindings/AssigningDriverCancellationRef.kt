package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The adapted reference declares two arguments, while the target takes only the String.
 */
class AssigningDriverCancellationRef(coordinator: ElnoViaCoordinator) :
    AdaptedFunctionReference(2, coordinator, PaymentRouter::class.java, "goToAssigningDriverCancellationReasons", "goToAssigningDriverCancellationReasons(Ljava/lang/String;)V", 4),
    Function2<Any?, Continuation<*>, Any?> {
    /**
     * The continuation is accepted but never passed on, because the target is not suspending.
     */
    override fun invoke(p1: Any?, p2: Continuation<*>): Any? {
        return (receiver as PaymentRouter).goToAssigningDriverCancellationReasons(p1 as String)
    }
}
