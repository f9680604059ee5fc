/*
 * Handles any completion cause, null included, by republishing the view model's state.
 */
package app.fees2

internal class FeesErrorHandler(
    private val viewModel: FeesTooltipViewModel
) : Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        viewModel.publishState()
    }
}
