package app.booking.bindings

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds the coordinator as receiver of a two-argument reference; the second argument is the
 * coroutine continuation of the suspending target.
 */
class GoToTimePickerRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(2, coordinator, HistoryCoordinator::class.java, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function2<Any?, Continuation<*>, Any?> {
    /**
     * Throws ClassCastException if the first argument is not a ZonedDateTime.
     */
    override fun invoke(p1: Any?, p2: Continuation<*>): Any? = (receiver as HistoryCoordinator)
        .goToTimePicker(p1 as ZonedDateTime, p2)
}
