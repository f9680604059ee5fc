package app.booking.pickup

/**
 * Has no state or members.
 */
internal object PickupEmptyHolder
