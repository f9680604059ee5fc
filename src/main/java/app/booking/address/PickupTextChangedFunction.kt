/*
 * Stores edited pickup text and requests suggestions for it, ignoring the second argument.
 */
package app.booking.address

class PickupTextChangedFunction(private val receiver: AddressViewModel) : (String, Any?) -> Unit {
    override fun invoke(text: String, it: Any?) {
        receiver.setPickupText(text = text)
        receiver.fetchSuggestions(text = text)
    }
}
