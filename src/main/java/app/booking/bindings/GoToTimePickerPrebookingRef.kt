package app.booking.bindings

import app.navigation5.PlaceDeliveryCoordinator
import java.time.ZonedDateTime

/**
 * Adapter class for invoking a function reference.
 */
class GoToTimePickerPrebookingRef(
    private val receiver: PlaceDeliveryCoordinator
) : suspend (ZonedDateTime?) -> Unit {
    /**
     * A null time is allowed and forwarded to the delivery coordinator's picker unchanged.
     */
    override suspend fun invoke(p1: ZonedDateTime?) {
        receiver.goToTimePicker(p1)
    }
}
