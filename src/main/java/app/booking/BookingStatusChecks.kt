package app.booking

import app.formatting.UiUtils
import booking.model.DomainBooking

/** Whether the driver is on the trip: assigned and picking up, at the pickup or dropping off. */
fun DomainBooking.isActiveTrip(): Boolean = UiUtils.isActiveTrip(this)

/** Whether the ride is over. */
fun DomainBooking.isCompleted(): Boolean = UiUtils.isCompleted(this)
