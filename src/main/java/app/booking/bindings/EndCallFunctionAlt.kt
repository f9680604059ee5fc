package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation5.PaymentRouter

/**
 * Suspend reference to end; the argument is the caller's Continuation.
 */
class EndCallFunctionAlt(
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
     * May return the suspension marker instead of a value.
     */
    override fun invoke(p1: Any?): Any? = (receiver as PaymentRouter)::end.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
