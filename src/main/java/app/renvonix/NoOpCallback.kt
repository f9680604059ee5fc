/*
 * A shared no-argument callback that does nothing, used as the click of the initial save button
 * model.
 */
package app.renvonix

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
