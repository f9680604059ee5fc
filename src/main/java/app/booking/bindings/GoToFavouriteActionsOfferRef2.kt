/*
 * Lets the booking coordinator's favourite actions be called as a function taking a
 * DomainFavourite, like the delivery coordinator's version.
 */
package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * Adapter class for invoking a function reference.
 */
class GoToFavouriteActionsOfferRef2(
    private val receiver: PlaceBookingCoordinator
) : (DomainFavourite) -> Unit {
    override fun invoke(p1: DomainFavourite) {
        receiver.goToFavouriteActions(p1)
    }
}
