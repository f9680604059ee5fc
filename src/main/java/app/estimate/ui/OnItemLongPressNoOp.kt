/*
 * Shared string callback that ignores its argument; previews pass it as an item handler.
 */
package app.estimate.ui

internal object OnItemLongPressNoOp : (String) -> Unit {
    override fun invoke(p1: String) {}
}
