package rules

/**
 * The rule every booking request is checked against last.
 */
class DefaultRule : BookingRule
