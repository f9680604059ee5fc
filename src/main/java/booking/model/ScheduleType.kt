package booking.model

/**
 * When a booking is to run, as a number: 1 for as soon as possible, 2 for a prebooking, 0 when
 * unknown.
 */
typealias ScheduleType = Int
