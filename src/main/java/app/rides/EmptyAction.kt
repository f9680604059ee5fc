/*
 * Reusable no-op callback for click handlers that must only consume taps.
 */
package app.rides

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
