/*
 * Stores a boolean status as the edit view model's canAddVia flag, then refreshes that view
 * model's state.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

internal class FeatureStatusHandler(
    private val viewModel: EditPrebookingViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(status: Boolean) {
        viewModel.canAddVia = status
        viewModel.refreshState()
    }
}
