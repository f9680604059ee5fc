/*
 * Callable that clears the order reference by setting the view model's order id to an empty
 * string.
 */
package app.delivery2

internal class ClearOrderReferenceLambda(private val viewModel: DeliveryOrderViewModel2) :
    () -> Unit {
    override fun invoke() {
        viewModel.setOrderId("")
    }
}
