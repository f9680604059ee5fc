package booking

import booking.model.ScheduleType

/**
 * The values a booking's [ScheduleType] takes for the backend's schedule types: 1 for a ride as
 * soon as possible, 2 for a prebooking (0, unknown, has no constant).
 */
object DomainBookingScheduleType {
    const val ON_DEMAND: ScheduleType = 1
    const val SCHEDULED: ScheduleType = 2
}
