package booking.model

/**
 * How long the passenger waits after placing a booking: a short wait while a driver is assigned,
 * or a long wait until the booking is confirmed.
 */
enum class DomainWaitingType {
    ASSIGNING_DRIVER,
    WAITING_CONFIRMATION,
}
