/*
 * Shared singleton callback that takes no arguments and does nothing when invoked.
 */
package app.booking.model

internal object DefaultUnitAction: (() -> Unit) {
    override fun invoke() {}
}
