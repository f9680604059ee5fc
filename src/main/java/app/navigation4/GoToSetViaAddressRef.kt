package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The single String is forwarded unchanged to goToSetViaAddress; arity 1 matches the one String in
 * the descriptor.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToSetViaAddressRef(coordinator: HistoryCoordinatorImpl) : Function1<String, Unit>,
    FunctionReferenceImpl(
        1, coordinator,
        HistoryCoordinator::class.java,
        "goToSetViaAddress",
        "goToSetViaAddress(Ljava/lang/String;)V",
        0
    ) {
    override fun invoke(p1: String) {
        (receiver as HistoryCoordinator).goToSetViaAddress(p1)
    }
}
