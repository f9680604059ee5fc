/*
 * A callback that hands a DomainBooking to the history coordinator's goToHistoryPrebookingDetails
 * and returns once that call does.
 */
package app.booking.bindings

import booking.model.DomainBooking
import history.navigation.HistoryCoordinatorImpl

class GoToHistoryPrebookingDetailsRef(
	// Fields
	private val receiver: HistoryCoordinatorImpl,
) : Function1<DomainBooking, Unit> {
	override fun invoke(booking: DomainBooking) {
		receiver.goToHistoryPrebookingDetails(booking)
	}
}
