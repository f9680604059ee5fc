package util

import flight.DomainFlightInfo

/**
 * Checks the flight info a passenger enters before it is saved onto a booking.
 */
class ResultUtils {
    /**
     * A flight is identified by its airline and number, so both must be given; the arrival time
     * and the terminal are optional. No flight info at all (nothing entered) is not valid.
     */
    fun isValid(flightInfo: DomainFlightInfo?): Boolean =
        flightInfo != null && !flightInfo.number.isNullOrBlank() && !flightInfo.airline.isNullOrBlank()
}
