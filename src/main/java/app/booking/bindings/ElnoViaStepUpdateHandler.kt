package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import app.navigation5.PaymentRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to PaymentRouter.updateElnoViaStep. Arity 1 is the Continuation and the
 * coordinator must implement PaymentRouter.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class ElnoViaStepUpdateHandler(
    receiver: ElnoViaCoordinator
) : FunctionReferenceImpl(1, receiver, PaymentRouter::class.java, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as PaymentRouter).updateElnoViaStep()
    }
}
