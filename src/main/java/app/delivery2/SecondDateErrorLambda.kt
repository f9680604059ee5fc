/*
 * Callable that logs CoverageDispatchErrorViewed through trackAsync with errorNavigator, the same
 * call FirstDateErrorLambda makes.
 */
package app.delivery2

import app.analytics.events2.CoverageDispatchErrorViewed
import app.ui.trackAsync

internal class SecondDateErrorLambda(private val viewModel: DeliveryOrderViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.errorNavigator, CoverageDispatchErrorViewed)
    }
}
