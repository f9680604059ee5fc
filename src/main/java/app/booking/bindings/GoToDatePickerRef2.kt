/*
 * Passes the history coordinator's date picker around as a suspending function over two nullable
 * bounds.
 */
package app.booking.bindings

import history.navigation.HistoryCoordinatorImpl
import java.time.ZonedDateTime

/**
 * Adapter class for invoking a function reference.
 */
class GoToDatePickerRef2(
    private val receiver: HistoryCoordinatorImpl
) : suspend (ZonedDateTime?, ZonedDateTime?) -> Any? {
    override suspend fun invoke(p1: ZonedDateTime?, p2: ZonedDateTime?): Any? {
        // The picker's result is handed back typed as Any?.
        return receiver.goToDatePicker(p1, p2)
    }
}
