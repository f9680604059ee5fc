package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to onPreBookingUpdateSucceeded; arity 1 is only the Continuation, and it must
 * be invoked from a coroutine.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnPreBookingUpdateSucceededRef(coordinator: HistoryCoordinatorImpl) : FunctionReferenceImpl(
    1, coordinator,
    HistoryCoordinator::class.java,
    "onPreBookingUpdateSucceeded",
    "onPreBookingUpdateSucceeded(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as HistoryCoordinator).onPreBookingUpdateSucceeded()
    }
}
