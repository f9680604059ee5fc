/*
 * Callback that asks the rides view model to dismiss through requestDismiss.
 */
package app.rides.tabs

class DismissRequest(private val viewModel: RidesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
