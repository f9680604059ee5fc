/*
 * Adapts a PlaceBookingCoordinator into a one-argument function that opens the actions for a
 * chosen DomainFavourite.
 */
package app.booking.bindings

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import com.belronex.core.domain.model.favourites.DomainFavourite

// PlaceBookingCoordinator.goToFavouriteActions(DomainFavourite)
public class GoToFavouriteActionsKRef(
    private val receiver: PlaceBookingCoordinator,
) : Function1<DomainFavourite, Unit> {
    /**
     * The favourite is forwarded unchanged; a receiver that is not a BookingDateTimeController
     * throws ClassCastException here.
     */
    public override operator fun invoke(p1: DomainFavourite): Unit =
            (receiver as BookingDateTimeController).goToFavouriteActions(p1)
}
