/*
 * On a focus change, makes the tagged field active, tracks a destination-selected event and
 * mirrors hasFocus into the destination field's isFocused flag.
 */
package app.booking.address

import app.ui.trackAsync
import com.belronex.core.presentation.AddressFieldType
import app.analytics.events2.SetDestinationSelected2

class FocusDestinationFunction(private val receiver: AddressViewModel) : (Boolean, Any?) -> Unit {
    override fun invoke(hasFocus: Boolean, it: Any?) {
        // The second argument is the field tag; any other type reaches changeActiveField as null.
        receiver.changeActiveField(tag = it as? AddressFieldType)
        receiver.trackAsync(receiver.trackEvent, SetDestinationSelected2)
        // The field's isFocused follows hasFocus, so losing focus sets isFocused
        // to false.
        val destinationField = receiver.destinationField
        destinationField.value = destinationField.value.copy(
            inputFieldModel = destinationField.value.inputFieldModel.copy(isFocused = hasFocus)
        )
    }
}
