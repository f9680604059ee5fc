package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to onBackFromEditPrebooking on the history coordinator; arity 1 counts only
 * the Continuation in the descriptor.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnBackFromEditPrebookingRef(coordinator: HistoryCoordinatorImpl) : FunctionReferenceImpl(
    1, coordinator,
    HistoryCoordinator::class.java,
    "onBackFromEditPrebooking",
    "onBackFromEditPrebooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as HistoryCoordinator).onBackFromEditPrebooking()
    }
}
