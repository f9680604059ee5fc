/*
 * Ignores its Boolean argument and calls the view model's updateScreenState(null).
 */
package app.booking

class ResetOnFlagChangeC(private val viewModel: BookingViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.updateScreenState(null)
    }
}
