package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same binding as EndRideRef, with the continuation as the only argument.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class EndRideOwnerRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(1, coordinator, PaymentRouter::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend () -> Unit {
    /**
     * Returns the suspend result unchanged.
     */
    override suspend fun invoke() {
        (receiver as PaymentRouter).end()
    }
}
