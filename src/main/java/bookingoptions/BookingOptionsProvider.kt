package bookingoptions

/**
 * The options a booking is placed with, as the booking edit screens and the payment rule read them.
 */
class BookingOptionsProvider
