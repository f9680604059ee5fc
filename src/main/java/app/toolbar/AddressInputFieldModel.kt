/*
 * Holds an input field's model, an optional IconModel action and an address-set flag.
 */
package app.toolbar

import evlarel.IconModel

data class AddressInputFieldModel(
    val inputFieldModel: InputFieldModel,
    val action: IconModel? = null,
    val isAddressSet: Boolean = false
)
