/*
 * Contract for a suspend lookup of an optional latest booking date.
 */
package booking.maxdate

import java.time.ZonedDateTime
import state.Result

interface GetMaxBookingDateUseCase {
    suspend fun getMaxDate(): Result<ZonedDateTime?>
}
