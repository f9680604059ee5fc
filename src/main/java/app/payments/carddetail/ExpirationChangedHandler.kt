/*
 * Forwards edited expiration text to the view model; the second argument is unused.
 */
package app.payments.carddetail

class ExpirationChangedHandler(private val viewModel: CardDetailsViewModel) : Function2<String, Any?, Unit> {

    override fun invoke(p1: String, p2: Any?) {
        viewModel.onExpirationChanged(p1)
    }
}
