/*
 * Forwards each edited CVC string to the view model, ignoring the second argument.
 */
package app.payments.carddetail

class CvcChangedHandler(private val viewModel: CardDetailsViewModel) : Function2<String, Any?, Unit> {

    override fun invoke(p1: String, p2: Any?) {
        viewModel.onCvcChanged(p1)
    }
}
