package rules

/**
 * The rules a booking request is checked against, in the order given.
 */
class BookingRuleSet(val rules: List<BookingRule>)
