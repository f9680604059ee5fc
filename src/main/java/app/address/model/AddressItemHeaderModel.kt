/*
 * A Suggestion2 row that wraps a header cell; its id is always null, and toString prints the cell.
 */
package app.address.model

import evlarel.HeaderCellModel

data class AddressItemHeaderModel(val cell: HeaderCellModel) : Suggestion2 {
    override val id: String? = null

    override fun toString(): String {
        return "AddressItemHeaderModel(id=$id, cell=$cell)"
    }
}
