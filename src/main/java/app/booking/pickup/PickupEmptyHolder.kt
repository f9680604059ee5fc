/*
 * Declares a stateless singleton object that has no members.
 */
package app.booking.pickup

object PickupEmptyHolder
