/*
 * A suspend callback that passes a DomainBooking to the history coordinator's goToElnoVia and
 * suspends until that call returns.
 */
package app.booking.bindings

import booking.model.DomainBooking
import history.navigation.HistoryCoordinatorImpl

class GoToElnoViaRef(
	// Fields
	private val receiver: HistoryCoordinatorImpl,
) : suspend (DomainBooking) -> Unit {
	override suspend operator fun invoke(booking: DomainBooking) {
		receiver.goToElnoVia(booking)
	}
}
