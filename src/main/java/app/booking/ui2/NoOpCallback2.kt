/*
 * Shared callback object that does nothing, used as the preview card's click handler.
 */
package app.booking.ui2

internal object NoOpCallback2 : () -> Unit {
    override fun invoke() {
    }
}
