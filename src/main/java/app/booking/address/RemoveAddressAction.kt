/*
 * Removes the field tagged with fieldType, syncs suggestions and booking vias with what is left,
 * then resets the active field and rebuilds the toolbar.
 */
package app.booking.address

import com.belronex.core.presentation.AddressFieldType

class RemoveAddressAction(
    private val viewModel: AddressViewModel,
    private val fieldType: AddressFieldType
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            if (suggestions.value.isNotEmpty()) {
                val removeIndex =
                    addressItems.indexOfFirst { it.first.inputFieldModel.tag == fieldType }
                addressItems.removeAt(removeIndex)
                suggestions.value = addressItems.map { it.first }.toMutableList()
                // Only pairs with a non-null second value become vias, so fields with no address
                // are left out.
                booking.vias = addressItems.mapNotNull { it.second }
            }

            activeField = null
            advanceActiveField(null)
            updateToolbar()
        }
    }
}
