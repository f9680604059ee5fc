package app.formatting

import booking.model.BookingStatus2
import booking.model.DomainBooking

/** Whether the booking's ride is under way or a driver is being found for it, as [UiUtils.isInProgress]. */
fun DomainBooking.isInProgress(): Boolean = UiUtils.isInProgress(this)

/** Whether the booking's ride is completed, as [UiUtils.isCompleted]. */
fun DomainBooking.isCompleted(): Boolean = UiUtils.isCompleted(this)

/** Whether the status is one of the on-the-way statuses of [UiUtils.isOnTheWayStatus]. */
fun BookingStatus2.isOnTheWayStatus(): Boolean = UiUtils.isOnTheWayStatus(this)
