package app.rides.tabs

/**
 * Reports the third tab (index 2) as loaded.
 */
class ThirdTabLoaded(private val viewModel: RidesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onTabLoaded(2)
    }
}
