package app.booking.bindings

import booking.model.DomainBooking
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One-argument reference to goToHistoryDetails; the argument must be a non-null DomainBooking.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToHistoryDetailsFunction(
    historyCoordinatorImpl: HistoryCoordinatorImpl
) : FunctionReferenceImpl(
    1,
    historyCoordinatorImpl,
    HistoryCoordinator::class.java,
    "goToHistoryDetails",
    "goToHistoryDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V",
    0
), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        (receiver as HistoryCoordinator).goToHistoryDetails(p1 as DomainBooking)
        return Unit
    }
}
