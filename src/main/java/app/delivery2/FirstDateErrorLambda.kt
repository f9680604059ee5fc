/*
 * Callable that logs CoverageDispatchErrorViewed through trackAsync with errorNavigator;
 * RetryResultMapper hands it to each NoCoverageDispatchError it builds.
 */
package app.delivery2

import app.analytics.events2.CoverageDispatchErrorViewed
import app.ui.trackAsync

internal class FirstDateErrorLambda(private val viewModel: DeliveryOrderViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.errorNavigator, CoverageDispatchErrorViewed)
    }
}
