package app.booking.bindings

import app.navigation5.PaymentRouter
import app.navigation5.ElnoViaCoordinator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import state.Result

/**
 * Three arguments: two ZonedDateTime values followed by the continuation of the suspending call.
 */
class GoToDatePickerRef(coordinator: ElnoViaCoordinator) :
    FunctionReferenceImpl(3, coordinator, PaymentRouter::class.java, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function3<Any?, Any?, Continuation<*>, Any?> {
    /**
     * Both date arguments are cast (either may be null: no date yet, no bound), and a non-ZonedDateTime in either throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<*>): Any? = (receiver as PaymentRouter)
        .let { router -> suspend { router.fetchAvailableTimes(p1 as ZonedDateTime?, p2 as ZonedDateTime?) } }.startCoroutineUninterceptedOrReturn(p3 as Continuation<Result<ZonedDateTime>>)
}
