package rules

/**
 * The rule on the pickup time of a booking.
 */
class TimeRule : BookingRule
