package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to bookingCancelled; arity 2 counts the String and the continuation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class BookingCancelledRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(2, coordinator, PaymentRouter::class.java, "bookingCancelled", "bookingCancelled(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend (String) -> Unit {
    override suspend fun invoke(p1: String) = (receiver as PaymentRouter)
        .bookingCancelled(p1)
}
