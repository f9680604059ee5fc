/*
 * Ignores its Int argument and calls the view model's updateScreenState(null).
 */
package app.booking

class ResetIntegerAction(private val viewModel: BookingViewModel) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        viewModel.updateScreenState(null)
    }
}
