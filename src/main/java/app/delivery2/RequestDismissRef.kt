/*
 * Callable that asks the view model to dismiss through requestDismiss.
 */
package app.delivery2

internal class RequestDismissRef(private val viewModel: DeliveryOrderViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
