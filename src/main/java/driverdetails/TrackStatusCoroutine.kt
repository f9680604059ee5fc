/*
 * Sends a viewed analytics event that matches the current booking status: pickup for
 * WAITING_FOR_PAYMENT, destination for WAITING_FOR_NO_PAYMENT.
 */
package driverdetails

import analytics.ride.DriverOnTheWayToDestinationViewedEvent
import analytics.ride.DriverOnTheWayToPickupViewedEvent
import app.ui.trackEvent
import booking.model.DomainBookingStatus

suspend fun DriverDetailsViewModel.trackViewedEventByStatus() {
  when (booking?.status) {
    DomainBookingStatus.WAITING_FOR_PAYMENT -> {
      tracker.trackEvent(DriverOnTheWayToPickupViewedEvent)
    }
    DomainBookingStatus.WAITING_FOR_NO_PAYMENT -> {
      tracker.trackEvent(DriverOnTheWayToDestinationViewedEvent)
    }
    // A null booking or any other status sends no event.
    null -> {}
    else -> {}
  }
}
