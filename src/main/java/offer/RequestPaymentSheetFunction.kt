/*
 * A no-argument callback that only calls the view model's onPaymentClick.
 */
package offer

class RequestPaymentSheetFunction(private val receiver: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        receiver.onPaymentClick()
    }
}
