/*
 * A one-argument callback that passes the given DomainBooking to goToHistoryPrebookingDetails on
 * the held history coordinator.
 */
package app.booking.bindings

class HistoryPrebookingDetailsRef(
    private val receiver: history.navigation.HistoryCoordinator,
) : Function1<booking.model.DomainBooking, Unit> {

    override operator fun invoke(p1: booking.model.DomainBooking) = receiver.goToHistoryPrebookingDetails(p1)
}
