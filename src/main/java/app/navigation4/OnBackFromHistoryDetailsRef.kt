package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onBackFromHistoryDetails on the given coordinator; the name and descriptor
 * strings must match that method, since reflection and equality rely on them.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class OnBackFromHistoryDetailsRef(coordinator: HistoryCoordinatorImpl) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        HistoryCoordinator::class.java,
        "onBackFromHistoryDetails",
        "onBackFromHistoryDetails()V",
        0
    ) {
    override fun invoke() {
        (receiver as HistoryCoordinator).onBackFromHistoryDetails()
    }
}
