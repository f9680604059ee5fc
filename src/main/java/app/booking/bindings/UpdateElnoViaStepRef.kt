package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The continuation is the only argument, because the suspending target has no other parameters.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class UpdateElnoViaStepRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(1, coordinator, PaymentRouter::class.java, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend () -> Unit {
    /**
     * Suspends until the router's step update finishes.
     */
    override suspend fun invoke() {
        (receiver as PaymentRouter).updateElnoViaStep()
    }
}
