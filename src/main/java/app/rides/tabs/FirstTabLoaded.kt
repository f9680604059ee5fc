/*
 * Callback that reports tab index 0 as loaded to RidesViewModel.onTabLoaded.
 */
package app.rides.tabs

class FirstTabLoaded(private val viewModel: RidesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onTabLoaded(0)
    }
}
