package rules

/**
 * One rule a booking request is checked against; a [BookingRuleSet] holds them in order.
 */
interface BookingRule
