/*
 * Callable that calls the view model's onRequestPayment.
 */
package app.delivery2

internal class RequestDateSelectorRef(private val viewModel: DeliveryOrderViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.onRequestPayment()
    }
}
