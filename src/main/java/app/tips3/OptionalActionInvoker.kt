/*
 * Calls the item's onClick if it is set. When onClick is null, it returns Unit and does nothing.
 */
package app.tips3

import tipitems.TipItem

class OptionalActionInvoker(
    private val item: TipItem,
) : () -> Unit {
    override fun invoke() = item.onClick?.invoke() ?: Unit
}
