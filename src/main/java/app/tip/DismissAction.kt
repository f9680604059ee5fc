/*
 * A no-argument callback that forwards to the view model's onDismissClick.
 */
package app.tip

class DismissAction(
    private val viewModel: TipPostTripViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissClick()
    }
}
