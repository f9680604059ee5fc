/*
 * Stores the typed postal code, then mirrors it into the postal code field state, which stays null
 * if it was null.
 */
package app.payments.carddetail

class PostalCodeChangedHandler(private val viewModel: CardDetailsViewModel) : Function2<String, Any?, Unit> {

    override fun invoke(p1: String, p2: Any?) {
        viewModel.postalCode = p1
        viewModel.postalCodeField.value = viewModel.postalCodeField.value?.copy(value = viewModel.postalCode)
    }
}
