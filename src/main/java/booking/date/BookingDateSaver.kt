package booking.date

import java.time.ZonedDateTime
import state.Status

interface BookingDateSaver {
    /**
     * Implementations report a failure as a Status rather than throwing.
     */
    suspend fun save(date: ZonedDateTime): Status
}
