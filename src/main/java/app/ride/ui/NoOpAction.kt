/*
 * Shared singleton no-argument action that does nothing when invoked, for use wherever a callback
 * is required.
 */
package app.ride.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
