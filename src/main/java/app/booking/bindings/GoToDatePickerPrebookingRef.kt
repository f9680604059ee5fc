package app.booking.bindings

import app.navigation5.PlaceDeliveryCoordinator
import java.time.ZonedDateTime
import state.Result

/**
 * Adapter class for invoking a function reference.
 */
class GoToDatePickerPrebookingRef(
    private val receiver: PlaceDeliveryCoordinator
) : suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime> {
    /**
     * Either bound may be null and is passed as is to the delivery coordinator's date picker, not
     * the history one; the date picked there is handed back to the date sheet.
     */
    override suspend fun invoke(p1: ZonedDateTime?, p2: ZonedDateTime?): Result<ZonedDateTime> =
        receiver.goToDatePicker(p1, p2)
}
