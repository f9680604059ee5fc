/*
 * Lists the states a booking can be in, from confirmation steps through pickup and drop-off to
 * cancellation, no-show and completion, plus UNKNOWN.
 */
package booking.model

/**
 * States a booking can be in.
 */
enum class BookingStatus2 {

    REQUIRES_PAYMENT_CONFIRMATION,

    REQUIRES_BOOKING_CONFIRMATION,

    ASSIGNING_DRIVER,

    UPCOMING_BOOKING,

    PICKING_UP,

    ARRIVED_AT_PICKUP,

    DROPPING_OFF,

    CANCELLED,

    NO_SHOW,

    COMPLETED,

    DRIVER_NOT_FOUND,

    PAUSED,

    UNKNOWN,

    CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION
}
