/*
 * Exposes the delivery coordinator's create-favourite navigation as a function value over a
 * CreateFavourite effect.
 */
package app.booking.bindings

import app.domain.Effect.CreateFavourite
import app.navigation5.PlaceDeliveryCoordinator

/**
 * Adapter class for invoking a function reference.
 */
class GoToCreateFavouritePrebookingRef(
    private val receiver: PlaceDeliveryCoordinator
) : (CreateFavourite) -> Unit {
    override fun invoke(p1: CreateFavourite) {
        // The effect is forwarded as is.
        receiver.goToCreateFavourite(p1)
    }
}
