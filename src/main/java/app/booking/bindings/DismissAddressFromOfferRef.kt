/*
 * Wraps receiver.dismissAddressFromOffer() as a suspend no-argument callback, so invoking it
 * simply awaits that call.
 */
package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator as BookingDateTimeControllerImpl

class DismissAddressFromOfferRef(
	// Fields
	private val receiver: BookingDateTimeControllerImpl,
) : suspend () -> Unit {
	override suspend operator fun invoke() {
		receiver.dismissAddressFromOffer()
	}
}
