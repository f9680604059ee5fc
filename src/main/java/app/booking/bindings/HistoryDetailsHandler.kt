package app.booking.bindings

import booking.model.DomainBooking
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to HistoryCoordinator.goToHistoryDetails. The descriptor names DomainBooking's
 * package separately from the import.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class HistoryDetailsHandler(
    receiver: HistoryCoordinatorImpl
) : Function1<DomainBooking, Unit>, FunctionReferenceImpl(1, receiver, HistoryCoordinator::class.java, "goToHistoryDetails", "goToHistoryDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V", 0) {
    /**
     * Forwards the booking unchanged.
     */
    override fun invoke(p1: DomainBooking) {
        (receiver as HistoryCoordinator).goToHistoryDetails(p1)
    }
}
