package app.history.tabs

import app.ui.address.AddressInfoCellModel

/**
 * Click of a history list item: hands the item's [index] to the cell's own selection callback;
 * a cell without one ignores the click.
 */
class ItemClickHandler(
    private val info: AddressInfoCellModel,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        info.onItemSelected?.invoke(index)
    }
}
