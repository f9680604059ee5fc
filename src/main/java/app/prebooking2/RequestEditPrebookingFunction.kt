/*
 * A no-argument callback that calls dismissAction on the pre-booking view model.
 */
package app.prebooking2

class RequestEditPrebookingFunction(
    private val viewModel: PreBookingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissAction()
    }
}
