/*
 * Shared string callback that does nothing; the booking summary preview passes it for selection.
 */
package app.estimate.ui

internal object OnItemTapNoOp : (String) -> Unit {
    override fun invoke(p1: String) {}
}
