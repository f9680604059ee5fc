/*
 * Wraps receiver.goToOfferScreenFromAddress() as a suspend no-argument callback; the caller
 * suspends until the coordinator call returns.
 */
package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator as BookingDateTimeControllerImpl

class GoToOfferScreenFromAddressRef(
	// Fields
	private val receiver: BookingDateTimeControllerImpl,
) : suspend () -> Unit {
	override suspend operator fun invoke() {
		receiver.goToOfferScreenFromAddress()
	}
}
