/*
 * Shared string callback with an empty body, used as a sample fleet's click handler.
 */
package app.estimate.ui

internal object OnSelectNoOp : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
