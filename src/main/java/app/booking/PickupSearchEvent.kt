package app.booking

/**
 * One-shot signal that the address search screen should open.
 */
object PickupSearchEvent
