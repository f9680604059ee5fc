/*
 * Wraps the view model's onDismissClick as a plain no-argument callback.
 */
package app.tip

class DismissClickRef(
    private val viewModel: TipPostTripViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissClick()
    }
}
