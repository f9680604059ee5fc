/*
 * Exposes receiver.goToAddCreditCard() as a no-argument callback that forwards each call directly.
 */
package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator as BookingDateTimeControllerImpl

class GoToAddCreditCardRef2(
	// Fields
	private val receiver: BookingDateTimeControllerImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.goToAddCreditCard()
	}
}
