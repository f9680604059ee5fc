package booking.date

import java.time.ZonedDateTime
import state.Result
import state.Status

interface BookingDateSaver {
    /**
     * Implementations report a failure as a Status rather than throwing.
     */
    suspend fun save(date: ZonedDateTime?): Status

    /** The pickup date of the booking this saver edits; a failure when it has none. */
    suspend fun fetchDate(): Result<ZonedDateTime>
}
