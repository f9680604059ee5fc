/*
 * Callable that records Prebook7DaysDialogViewedDeliveryForm through trackAsync with
 * errorNavigator; ValidationErrorDialogMapper passes it as BookingDateValidationError's
 * onShownCallback.
 */
package app.delivery2

import app.analytics.events2.Prebook7DaysDialogViewedDeliveryForm
import app.ui.trackAsync

internal class BookingValidationErrorDialogShownRef(private val viewModel: DeliveryOrderViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.errorNavigator, Prebook7DaysDialogViewedDeliveryForm)
    }
}
