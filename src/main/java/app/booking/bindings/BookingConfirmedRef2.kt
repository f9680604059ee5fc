/*
 * Adapts a PlaceBookingCoordinator into a suspending no-argument function that confirms the
 * booking.
 */
package app.booking.bindings

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator

// PlaceBookingCoordinator.onBookingConfirmed()
public class BookingConfirmedRef2(
    private val receiver: PlaceBookingCoordinator,
) : suspend () -> Unit {
    /**
     * The receiver is cast to BookingDateTimeController on every call, so a receiver of another
     * type throws ClassCastException here.
     */
    public override suspend operator fun invoke(): Unit =
            (receiver as BookingDateTimeController).onBookingConfirmed()
}
