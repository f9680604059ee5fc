/*
 * Callable that records Prebook7DaysDialogViewedDeliveryForm through trackAsync with
 * errorNavigator; ValidationResultMapper passes it as a dialog's onShownCallback.
 */
package app.delivery2

import app.analytics.events2.Prebook7DaysDialogViewedDeliveryForm
import app.ui.trackAsync

internal class BookingValidationDialogRef(private val viewModel: DeliveryOrderViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.errorNavigator, Prebook7DaysDialogViewedDeliveryForm)
    }
}
