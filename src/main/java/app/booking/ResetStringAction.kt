/*
 * Ignores its String argument and calls the view model's updateScreenState(null).
 */
package app.booking

class ResetStringAction(private val viewModel: BookingViewModel) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        viewModel.updateScreenState(null)
    }
}
