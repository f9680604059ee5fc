/*
 * Starts the receipt flow through the view model's bookingHelper, passing a null second argument.
 */
package app.tip

import app.util.FlowKeys

class NavigateAction(
    private val viewModel: TipPostTripViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.bookingHelper.launch(FlowKeys.receiptFlow, null)
    }
}
