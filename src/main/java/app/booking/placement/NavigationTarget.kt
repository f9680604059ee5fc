package app.booking.placement

/**
 * The pickup address screen is done: posted on the booking screen's navigation event so that the
 * booking flow moves on from the pickup step. It carries no data.
 */
object NavigationTarget
