package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import app.navigation5.PaymentRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to PaymentRouter.end. Arity 1 counts the Continuation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class EndRideHandler(
    receiver: ElnoViaCoordinator
) : FunctionReferenceImpl(1, receiver, PaymentRouter::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
    override suspend fun invoke() {
        return (receiver as PaymentRouter).end()
    }
}
