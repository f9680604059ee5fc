package app.rides.tabs

/**
 * Reports the second tab (index 1) as loaded.
 */
class SecondTabLoaded(private val viewModel: RidesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onTabLoaded(1)
    }
}
