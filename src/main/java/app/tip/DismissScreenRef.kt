/*
 * A callback object that calls onDismissClick on the given view model.
 */
package app.tip

class DismissScreenRef(
    private val viewModel: TipPostTripViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissClick()
    }
}
