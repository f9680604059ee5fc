package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Declared as one argument, since the signature string lists only the continuation.
 */
class ReschedulingRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(1, coordinator, PaymentRouter::class.java, "confirmReschedulingForDriverNotFoundBooking", "confirmReschedulingForDriverNotFoundBooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Continuation<*>, Any?> {
    /**
     * The target is called with no arguments; the continuation resumes the caller, and the
     * suspension marker is returned while the target is suspended.
     */
    override fun invoke(p1: Continuation<*>): Any? = (receiver as PaymentRouter)::confirmReschedulingForDriverNotFoundBooking
        .startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
