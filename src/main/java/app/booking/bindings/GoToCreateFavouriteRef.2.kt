/*
 * Adapts a PlaceBookingCoordinator into a one-argument function that opens favourite creation for
 * a given CreateFavourite effect.
 */
package app.booking.bindings

import app.booking.BookingDateTimeController
import app.domain.Effect.CreateFavourite
import app.navigation5.PlaceBookingCoordinator

// PlaceBookingCoordinator.goToCreateFavourite(CreateFavourite)
public class GoToCreateFavouriteRef(
    private val receiver: PlaceBookingCoordinator,
) : Function1<CreateFavourite, Unit> {
    /**
     * The effect is passed as is, and the receiver must be a BookingDateTimeController for the
     * cast to succeed.
     */
    public override operator fun invoke(p1: CreateFavourite): Unit =
            (receiver as BookingDateTimeController).goToCreateFavourite(p1)
}
