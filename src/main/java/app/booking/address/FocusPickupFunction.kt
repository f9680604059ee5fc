/*
 * On a focus change, makes the tagged field active, tracks a pickup-selected event and mirrors
 * hasFocus into the pickup field's isFocused flag.
 */
package app.booking.address

import app.analytics.events2.SetPickupSelectedPickupDestination
import app.ui.trackAsync
import com.belronex.core.presentation.AddressFieldType

class FocusPickupFunction(private val receiver: AddressViewModel) : (Boolean, Any?) -> Unit {
    override fun invoke(hasFocus: Boolean, it: Any?) {
        receiver.changeActiveField(tag = it as? AddressFieldType)
        // Tracked on every call, whether focus was gained or lost.
        receiver.trackAsync(receiver.trackEvent, SetPickupSelectedPickupDestination)
        // The field's focus state follows hasFocus, so losing focus sets isFocused
        // to false.
        val pickupField = receiver.pickupField
        pickupField.value = pickupField.value.copy(
            inputFieldModel = pickupField.value.inputFieldModel.copy(isFocused = hasFocus)
        )
    }
}
