/*
 * Exposes goToHistoryPrebookingDetails on a history coordinator as a one-argument function value
 * bound to that coordinator.
 */
package app.booking.bindings

import booking.model.DomainBooking
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToHistoryPrebookingDetailsFunction(
    historyCoordinatorImpl: HistoryCoordinatorImpl
) : FunctionReferenceImpl(
    1,
    historyCoordinatorImpl,
    HistoryCoordinator::class.java,
    "goToHistoryPrebookingDetails",
    "goToHistoryPrebookingDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V",
    0
), Function1<Any?, Any> {
    /**
     * The argument must be a DomainBooking; nothing from the call is kept and Unit is returned,
     * since the function is typed to return Any.
     */
    override fun invoke(p1: Any?): Any {
        (receiver as HistoryCoordinator).goToHistoryPrebookingDetails(p1 as DomainBooking)
        return Unit
    }
}
