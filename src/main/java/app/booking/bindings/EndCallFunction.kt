package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation5.PaymentRouter

/**
 * Suspend reference to end.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class EndCallFunction(
    elnoViaCoordinator: ElnoViaCoordinator
) : FunctionReferenceImpl(
    1,
    elnoViaCoordinator,
    PaymentRouter::class.java,
    "end",
    "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() = (receiver as PaymentRouter).end()
}
