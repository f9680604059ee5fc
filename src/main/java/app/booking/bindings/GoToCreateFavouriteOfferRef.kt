/*
 * Exposes the booking coordinator's goToCreateFavourite as a one-argument callback; the
 * CreateFavourite parameters are forwarded exactly as received.
 */
package app.booking.bindings

import app.domain.Effect as DomainNavigationParams
import app.navigation5.PlaceBookingCoordinator as BookingDateTimeControllerImpl

class GoToCreateFavouriteOfferRef(
	// Fields
	private val receiver: BookingDateTimeControllerImpl,
) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
	override fun invoke(params: DomainNavigationParams.CreateFavourite) {
		receiver.goToCreateFavourite(params)
	}
}
