/*
 * Stores edited destination text and requests suggestions for it, ignoring the second argument.
 */
package app.booking.address

class DestinationTextChangedFunction(private val receiver: AddressViewModel) : (String, Any?) -> Unit {
    override fun invoke(text: String, it: Any?) {
        receiver.setDestinationText(text = text)
        receiver.fetchSuggestions(text = text)
    }
}
