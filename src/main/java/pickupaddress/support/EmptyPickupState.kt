/*
 * A singleton object with no members or state.
 */
package pickupaddress.support

object EmptyPickupState
