package bookingoptions

/**
 * What the booking edit screens and the payment rule are given under this name: the check of
 * whether a pickup is an airport, so that flight information applies to the booking.
 */
typealias BookingOptionsProvider = flightcheck.FlightInfoUseCaseImpl
