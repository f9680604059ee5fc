package app.formatting

/**
 * The date formatters of this package are also named BookingRepository where they are passed in;
 * both names stand for [BookingsFormatter].
 */
typealias BookingRepository = BookingsFormatter
