package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToSetDateRef(coordinator: HistoryCoordinatorImpl) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        HistoryCoordinator::class.java,
        "goToSetDate",
        "goToSetDate()V",
        0
    ) {
    override fun invoke() {
        (receiver as HistoryCoordinator).goToSetDate()
    }
}
