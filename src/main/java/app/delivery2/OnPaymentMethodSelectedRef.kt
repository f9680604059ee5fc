/*
 * Callable that clears the chosen payment method first, then navigates back through the view
 * model.
 */
package app.delivery2

internal class OnPaymentMethodSelectedRef(private val viewModel: DeliveryOrderViewModel2) :
    () -> Unit {
    override fun invoke() {
        viewModel.paymentMethod = null
        viewModel.onNavigateBack()
    }
}
