package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to a HistoryCoordinatorImpl but dispatched through the HistoryCoordinator interface; arity
 * 1 is the Continuation of this no-argument suspend method.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToHistoryConfirmationCancellationReasonsRef(coordinator: HistoryCoordinatorImpl) : FunctionReferenceImpl(
    1, coordinator,
    HistoryCoordinator::class.java,
    "goToHistoryConfirmationCancellationReasons",
    "goToHistoryConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as HistoryCoordinator).goToHistoryConfirmationCancellationReasons()
    }
}
