package flight

import java.time.ZonedDateTime

/**
 * The flight a booking's pickup waits for: every field is optional, and the arrival time is the
 * local arrival time read from the booking's properties.
 */
data class DomainFlightInfo(
    val number: String? = null,
    val airline: String? = null,
    val arrivalTime: ZonedDateTime? = null,
    val terminal: String? = null,
)
