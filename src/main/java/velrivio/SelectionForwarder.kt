/*
 * Adapts a DriverDetailsViewModel into a payment-method callback: each selected card is passed
 * straight to onPaymentMethodSelected.
 */
package velrivio

import app.payment5.PaymentMethod2
import driverdetails.DriverDetailsViewModel

class SelectionForwarder(
    private val viewModel: DriverDetailsViewModel,
) : (PaymentMethod2) -> Unit {
    override fun invoke(selectedCard: PaymentMethod2) {
        viewModel.onPaymentMethodSelected(selectedCard)
    }
}
