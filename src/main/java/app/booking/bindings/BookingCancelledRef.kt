package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Declares a String and a continuation, matching the suspending signature string.
 */
class BookingCancelledRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(2, coordinator, PaymentRouter::class.java, "bookingCancelled", "bookingCancelled(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function2<Any?, Continuation<*>, Any?> {
    /**
     * Only the continuation reaches the call.
     */
    override fun invoke(p1: Any?, p2: Continuation<*>): Any? = (receiver as PaymentRouter)
        .bookingCancelled(p2)
}
