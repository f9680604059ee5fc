/*
 * Function object that records the cancel dialog view on the view model when invoked.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

class TrackCancelDialogRef(
    private val viewModel: EditPrebookingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackCancelDialogView()
    }
}
