package app.formatting

/**
 * The bookings' date formatter, under the name the booking screens give it: the same thing as
 * [DateFormatter].
 */
typealias BookingsFormatter = DateFormatter
