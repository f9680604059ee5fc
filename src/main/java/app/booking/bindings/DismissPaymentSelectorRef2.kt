/*
 * Exposes receiver.dismissPaymentSelector() as a plain no-argument callback; each invocation goes
 * straight to the coordinator.
 */
package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator as BookingDateTimeControllerImpl

class DismissPaymentSelectorRef2(
	// Fields
	private val receiver: BookingDateTimeControllerImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.dismissPaymentSelector()
	}
}
