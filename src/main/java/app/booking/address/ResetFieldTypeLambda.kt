package app.booking.address

import app.addressfield.BlankFieldType

/**
 * Switches the active field to the destination field and applies the pending selection.
 */
class ResetFieldTypeLambda(private val viewModel: AddressViewModel) : () -> Unit {

    /**
     * Destination becomes the active field before the pending selection is applied, so the
     * selection goes to destination.
     */
    override fun invoke() {
        viewModel.activeField = BlankFieldType
        viewModel.applyPendingSelection()
    }
}
