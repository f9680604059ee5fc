package app.booking.bindings

import app.domain.Effect.CreateFavourite
import app.navigation5.PlaceBookingCoordinator

/**
 * Adapter class for invoking a function reference.
 */
class GoToCreateFavouriteRef3(
    private val receiver: PlaceBookingCoordinator
) : (CreateFavourite) -> Unit {
    /**
     * The create-favourite parameters are forwarded untouched to the booking coordinator, not the
     * delivery one.
     */
    override fun invoke(p1: CreateFavourite) {
        receiver.goToCreateFavourite(p1)
    }
}
