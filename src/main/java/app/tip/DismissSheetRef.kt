/*
 * Forwards each invocation to the view model's onDismissClick, taking no arguments.
 */
package app.tip

class DismissSheetRef(
    private val viewModel: TipPostTripViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissClick()
    }
}
