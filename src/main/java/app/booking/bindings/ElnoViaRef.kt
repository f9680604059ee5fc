/*
 * A suspending callable that passes a DomainBooking to the coordinator's goToElnoVia, without
 * implementing any function type.
 */
package app.booking.bindings

class ElnoViaRef(
    private val receiver: history.navigation.HistoryCoordinator,
) {

    suspend operator fun invoke(p1: booking.model.DomainBooking) = receiver.goToElnoVia(p1)
}
