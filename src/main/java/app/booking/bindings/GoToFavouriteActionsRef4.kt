/*
 * Adapts a PlaceDeliveryCoordinator into a one-argument function that opens the actions for a
 * chosen DomainFavourite.
 */
package app.booking.bindings

import app.booking.flow.EditCardRouter
import app.navigation5.PlaceDeliveryCoordinator
import com.belronex.core.domain.model.favourites.DomainFavourite

// PlaceDeliveryCoordinator.goToFavouriteActions(DomainFavourite)
public class GoToFavouriteActionsRef4(
    private val receiver: PlaceDeliveryCoordinator,
) : Function1<DomainFavourite, Unit> {
    /**
     * The favourite goes through EditCardRouter unchanged, and the cast throws if the receiver
     * lacks that type.
     */
    public override operator fun invoke(p1: DomainFavourite): Unit =
            (receiver as EditCardRouter).goToFavouriteActions(p1)
}
