/*
 * Shared callback object whose invoke does nothing when called.
 */
package app.booking.ui2

internal object EmptySlotAction : () -> Unit {
    override fun invoke() {
    }
}
