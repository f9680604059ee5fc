package app.navigation5

import java.time.ZonedDateTime
import state.Result

/**
 * Suspending pickers that report the chosen value or a failure through Result instead of throwing.
 */
interface DateTimePicker {
    /**
     * @param zonedDateTime when non-null will act as the initial value for the picker and will define the TimeZone
     */
    suspend fun pickTime(zonedDateTime: ZonedDateTime?): Result<ZonedDateTime>

    /**
     * @param maxDate the maximum date allowed for selection
     * @param zonedDateTime when non-null will act as the initial value for the picker and will define the TimeZone
     */
    suspend fun pickDate(zonedDateTime: ZonedDateTime?, maxDate: ZonedDateTime?): Result<ZonedDateTime>
}
