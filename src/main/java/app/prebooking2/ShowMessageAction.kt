/*
 * A no-argument callback that passes its stored text to the view model's onAddressSelected.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

internal class ShowMessageAction(
    private val viewModel: EditPrebookingViewModel,
    private val restrainedRidesText: String
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onAddressSelected(restrainedRidesText)
    }
}
