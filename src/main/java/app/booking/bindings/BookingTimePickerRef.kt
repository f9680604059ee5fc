/*
 * Adapts an ElnoViaCoordinator, seen as PaymentRouter, into a function taking a date and a
 * continuation, so callers can drive the router's fetchAvailableTime as a suspending step.
 */
package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import state.Result

/**
 * Each invoke wraps the call in a fresh suspend block started on p2. It returns the Result at once
 * if the block finishes, or the suspension marker if it suspends, and then resumes p2 later.
 */
class BookingTimePickerRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(2, coordinator, PaymentRouter::class.java, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function2<Any?, Continuation<*>, Any?> {
    /**
     * A non-ZonedDateTime first argument throws ClassCastException; null opens the picker at now.
     */
    override fun invoke(p1: Any?, p2: Continuation<*>): Any? = (receiver as PaymentRouter)
        .let { router -> suspend { router.fetchAvailableTime(p1 as ZonedDateTime?) } }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Result<ZonedDateTime>>)
}
