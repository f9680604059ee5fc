package app.booking.bindings

import history.navigation.HistoryCoordinatorImpl
import java.time.ZonedDateTime

/**
 * Adapter class for invoking a function reference.
 */
class GoToTimePickerRef2(
    private val receiver: HistoryCoordinatorImpl
) : suspend (ZonedDateTime?) -> Unit {
    /**
     * A null time is allowed and forwarded; the history coordinator decides the picker's start
     * value.
     */
    override suspend fun invoke(p1: ZonedDateTime?) {
        receiver.goToTimePicker(p1)
    }
}
