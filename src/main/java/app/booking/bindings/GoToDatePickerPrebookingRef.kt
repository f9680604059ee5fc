package app.booking.bindings

import app.navigation5.PlaceDeliveryCoordinator
import java.time.ZonedDateTime

/**
 * Adapter class for invoking a function reference.
 */
class GoToDatePickerPrebookingRef(
    private val receiver: PlaceDeliveryCoordinator
) : suspend (ZonedDateTime?, ZonedDateTime?) -> Unit {
    /**
     * Either bound may be null and is passed as is to the delivery coordinator's date picker, not
     * the history one.
     */
    override suspend fun invoke(p1: ZonedDateTime?, p2: ZonedDateTime?) {
        receiver.goToDatePicker(p1, p2)
    }
}
