/*
 * Reacts to focus changes on the country search field; gaining focus does nothing.
 */
package app.payments.carddetail

class SearchFocusHandler (private val viewModel: CardDetailsViewModel) : Function2<Boolean, Any?, Unit> {

    override fun invoke(p1: Boolean, p2: Any?) {
        // Losing focus clears the country suggestions
        if (!p1) {
            viewModel.apply {
                // Shows lastCardId as the value and empties the list; a null field stays null.
                countryField.value = countryField.value?.copy(value = lastCardId, suggestions = emptyList())
            }
        }
    }
}
