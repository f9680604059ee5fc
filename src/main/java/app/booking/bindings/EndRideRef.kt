package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The continuation is the only argument, because the suspending end takes no parameters.
 */
class EndRideRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(1, coordinator, PaymentRouter::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Continuation<*>, Any?> {
    /**
     * The result may be a suspension marker rather than a final value.
     */
    override fun invoke(p1: Continuation<*>): Any? = (receiver as PaymentRouter)
        .let { it::end }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
