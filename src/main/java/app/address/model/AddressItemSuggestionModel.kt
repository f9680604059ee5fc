/*
 * A Suggestion2 row holding an id, a cell and an Int type; toString prints the type through
 * PassengerAppHelpers.addressModeName.
 */
package app.address.model

import evlarel.CellModel
import com.belronex.passengerapp.PassengerAppHelpers

data class AddressItemSuggestionModel(override val id: String?, val cell: CellModel, val type: Int) : Suggestion2 {

    override fun toString(): String {
        return "AddressItemSuggestionModel(id=$id, cell=$cell, type=${PassengerAppHelpers.addressModeName(type)})"
    }
}
