package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same binding as EndRideRef, with the continuation as the only argument.
 */
class EndRideOwnerRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(1, coordinator, PaymentRouter::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Continuation<*>, Any?> {
    /**
     * Returns the suspend result unchanged.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        return (receiver as PaymentRouter)::end.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
    }
}
