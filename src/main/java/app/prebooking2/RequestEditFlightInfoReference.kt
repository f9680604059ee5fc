/*
 * A no-argument callback that tells the edit view model to run onClearTrigger.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

internal class RequestEditFlightInfoReference(
    private val viewModel: EditPrebookingViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onClearTrigger()
    }
}
