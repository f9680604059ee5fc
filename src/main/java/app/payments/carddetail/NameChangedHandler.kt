/*
 * Stores the typed cardholder name, then copies it into the name field state; a null field stays
 * null.
 */
package app.payments.carddetail

class NameChangedHandler(private val viewModel: CardDetailsViewModel) : Function2<String, Any?, Unit> {

    override fun invoke(p1: String, p2: Any?) {
        viewModel.cardholderName = p1
        viewModel.nameField.value = viewModel.nameField.value?.copy(value = viewModel.cardholderName)
    }
}
