package app.booking.bindings

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import java.time.ZonedDateTime
import state.Result
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to the coordinator's goToTimePicker; arity 2 counts the continuation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToTimePickerRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(2, coordinator, HistoryCoordinator::class.java, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend (ZonedDateTime) -> Result<ZonedDateTime> {
    override suspend fun invoke(p1: ZonedDateTime): Result<ZonedDateTime> = (receiver as HistoryCoordinator)
        .goToTimePicker(p1)
}
