package app.booking3

import app.booking.history.BookingHistory
import state.Result

internal interface BookingLoader {
    /**
     * Returns the booking history wrapped in a Result instead of throwing on failure.
     */
    suspend fun load(): Result<BookingHistory>
}
