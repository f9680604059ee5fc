package app.navigation

import app.booking.BookingDateTimeController

/**
 * What the flight tracker screens navigate with: the booking flow's controller, which opens the
 * time picker and goes back from the flight step.
 */
typealias Navigator = BookingDateTimeController
