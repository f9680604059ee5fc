package app.booking.bindings

import app.navigation5.PlaceDeliveryCoordinator
import java.time.ZonedDateTime
import state.Result

/**
 * Adapter class for invoking a function reference.
 */
class GoToTimePickerPrebookingRef(
    private val receiver: PlaceDeliveryCoordinator
) : suspend (ZonedDateTime?) -> Result<ZonedDateTime> {
    /**
     * A null time is allowed and forwarded to the delivery coordinator's picker unchanged; the
     * time picked there is handed back to the date sheet.
     */
    override suspend fun invoke(p1: ZonedDateTime?): Result<ZonedDateTime> =
        receiver.goToTimePicker(p1)
}
