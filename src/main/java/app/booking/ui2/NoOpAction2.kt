/*
 * Shared callback object whose invoke does nothing when called.
 */
package app.booking.ui2

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
