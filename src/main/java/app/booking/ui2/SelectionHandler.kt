package app.booking.ui2

import app.payment5.PaymentMethod2 as PaymentMethod
import prebooking.EditPrebookingViewModel

/**
 * Handler class that will call the viewmodel when a payment option is selected
 *
 */
class SelectionHandler constructor(val viewModel: EditPrebookingViewModel) : (PaymentMethod) -> Unit {
    /**
     * Passes every selected method on to the view model unchanged, with no filtering.
     */
    override fun invoke(option: PaymentMethod) {
        viewModel.onPaymentMethodChange(option)
    }
}
