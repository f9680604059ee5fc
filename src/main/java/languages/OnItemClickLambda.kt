package languages

import evlarel.SelectableCellModel

/**
 * Forwards a click on a language cell to the item's click handler.
 */
class OnItemClickLambda(
    private val item: SelectableCellModel<CommunicationLanguageItemModel>
) : () -> Unit {
    override fun invoke() {
        // Passes the cell's own current selection back, so the handler decides what the click
        // toggles to.
        item.onClick(item.selection)
    }
}
