/*
 * Sets the active field to NoneFieldType, then applies the pending selection.
 */
package app.booking.address

import app.addressfield.NoneFieldType

class ClearErrorAction(private val viewModel: AddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.activeField = NoneFieldType
        viewModel.applyPendingSelection()
    }
}
