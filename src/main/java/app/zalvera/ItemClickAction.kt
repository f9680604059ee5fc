/*
 * Captures an item and its index so a no-argument call forwards both to the click callback.
 */
package app.zalvera

internal class ItemClickAction(
    private val onClick: (PairingInfoSuggestionsItem, Int) -> Unit,
    private val item: PairingInfoSuggestionsItem,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(item, index)
    }
}
