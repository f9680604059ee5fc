package app.booking3

import app.di.BookingModule
import util.ResultUtils

/**
 * Providers of the booking time and flight-info checks that the activity component reads.
 */
object TimeProviders {
    /**
     * The check of the flight info entered for a booking; the booking module instance carries no
     * state and is not read.
     */
    @JvmStatic
    fun provideTimeSource(bookingModule: BookingModule): ResultUtils = ResultUtils()
}
