package app.navigation4

import app.domain.Effect as DomainNavigationParams
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 is the params argument plus the Continuation; the name is "start" even though the class
 * is named for booking.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class StartBookingRef(coordinator: HistoryCoordinatorImpl) : FunctionReferenceImpl(
    2, coordinator,
    HistoryCoordinator::class.java,
    "start",
    "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (DomainNavigationParams?) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams?) {
        (receiver as HistoryCoordinator).start(p1)
    }
}
