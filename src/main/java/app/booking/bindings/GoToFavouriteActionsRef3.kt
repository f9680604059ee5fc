/*
 * Same favourite-actions binding as the booking one, but the DomainFavourite goes to the delivery
 * coordinator instead.
 */
package app.booking.bindings

import app.navigation5.PlaceDeliveryCoordinator
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * Adapter class for invoking a function reference.
 */
class GoToFavouriteActionsRef3(
    private val receiver: PlaceDeliveryCoordinator
) : (DomainFavourite) -> Unit {
    override fun invoke(p1: DomainFavourite) {
        receiver.goToFavouriteActions(p1)
    }
}
