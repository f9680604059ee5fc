package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToSetDateRef(coordinator: HistoryCoordinatorImpl) : Function0<Unit>,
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
