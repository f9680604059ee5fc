package app.booking.bindings

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument reference calling the non-suspending end on HistoryCoordinator.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class EndFunction(
    historyCoordinatorImpl: HistoryCoordinatorImpl
) : FunctionReferenceImpl(
    0,
    historyCoordinatorImpl,
    HistoryCoordinator::class.java,
    "end",
    "end()V",
    0
), Function0<Any> {
    override fun invoke(): Any {
        (receiver as HistoryCoordinator).end()
        return Unit
    }
}
