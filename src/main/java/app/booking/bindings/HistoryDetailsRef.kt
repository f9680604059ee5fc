/*
 * A one-argument callback that passes the given DomainBooking to goToHistoryDetails on the history
 * coordinator.
 */
package app.booking.bindings

class HistoryDetailsRef(
    private val receiver: history.navigation.HistoryCoordinator,
) : Function1<booking.model.DomainBooking, Unit> {

    override operator fun invoke(p1: booking.model.DomainBooking) = receiver.goToHistoryDetails(p1)
}
