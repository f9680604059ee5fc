package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The continuation is the only argument, because the suspending target has no other parameters.
 */
class UpdateElnoViaStepRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(1, coordinator, PaymentRouter::class.java, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Continuation<*>, Any?> {
    /**
     * Returns the suspend result, which may be a suspension marker.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        return (receiver as PaymentRouter)::updateElnoViaStep.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
    }
}
