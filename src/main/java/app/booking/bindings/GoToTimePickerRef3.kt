/*
 * Adapts a PlaceBookingCoordinator into a suspending one-argument function that opens the time
 * picker from an optional start time.
 */
package app.booking.bindings

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import java.time.ZonedDateTime

// PlaceBookingCoordinator.goToTimePicker(ZonedDateTime)
public class GoToTimePickerRef3(
    private val receiver: PlaceBookingCoordinator,
) : suspend (ZonedDateTime?) -> Any? {
    /**
     * A null time is passed through as null, and whatever goToTimePicker returns is handed back
     * untyped as Any?.
     */
    public override suspend operator fun invoke(p1: ZonedDateTime?): Any? =
            (receiver as BookingDateTimeController).goToTimePicker(p1)
}
