/*
 * Two-argument callable that stores the given order reference as the order id and ignores the
 * second argument.
 */
package app.delivery2

internal class OrderReferenceLambda(private val viewModel: DeliveryOrderViewModel2) :
    (String, Any?) -> Unit {
    override fun invoke(orderReference: String, any: Any?) = viewModel.setOrderId(orderReference)
}
