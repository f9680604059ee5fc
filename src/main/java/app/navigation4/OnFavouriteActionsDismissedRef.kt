package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to onFavouriteActionsDismissed through HistoryCoordinator; the receiver cast throws if
 * the bound coordinator does not implement it.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class OnFavouriteActionsDismissedRef(coordinator: HistoryCoordinatorImpl) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        HistoryCoordinator::class.java,
        "onFavouriteActionsDismissed",
        "onFavouriteActionsDismissed()V",
        0
    ) {
    override fun invoke() {
        (receiver as HistoryCoordinator).onFavouriteActionsDismissed()
    }
}
