package app.formatting

/**
 * The date formatter that the prebooking payment authorization screen takes as its map
 * repository; it keeps it as a [BookingRepository], that is a [BookingsFormatter].
 */
typealias MapBookingRepository = BookingsFormatter
