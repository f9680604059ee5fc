package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation5.PaymentRouter

/**
 * Suspend reference to end; the single argument is the caller's Continuation.
 */
class EndCallFunction(
    elnoViaCoordinator: ElnoViaCoordinator
) : FunctionReferenceImpl(
    1,
    elnoViaCoordinator,
    PaymentRouter::class.java,
    "end",
    "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function1<Any?, Any?> {
    /**
     * Returns whatever end returns, which may be the coroutine suspension marker rather than a
     * value.
     */
    override fun invoke(p1: Any?): Any? = (receiver as PaymentRouter)::end.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
