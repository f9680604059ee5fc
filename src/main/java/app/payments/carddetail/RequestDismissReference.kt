/*
 * On a dismiss request, resets the card details view model's state.
 */
package app.payments.carddetail

class RequestDismissReference(private val viewModel: CardDetailsViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.reset()
    }
}
