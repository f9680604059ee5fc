package app.booking3

import app.di.BookingCreateRequestMapper

/**
 * Defaults of the booking request built when a quote is asked for.
 */
object QuoteDefaults {
    /**
     * The standard mapping of a booking and its payment provider name to the create request.
     */
    @JvmField
    val DEFAULT: BookingCreateRequestMapper = BookingCreateRequestMapper
}
