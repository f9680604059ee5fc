/*
 * Wraps the view model's location refresh as a function value that takes no arguments.
 */
package app.booking

class RefreshLocationFunction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        this.viewModel.refreshLocation()
    }
}
