/*
 * Turns Google Pay payment data into a payment method and submits the order with it, or posts a
 * generic error dialog if creation fails.
 */
package app.delivery2

import com.belronex.passengerapp.GenericDialogErrorEvent
import state.Result
import app.util.Event

class GooglePayIntentCoroutine(
    private val viewModel: DeliveryOrderViewModel2,
    private val paymentData: String
) {

    suspend operator fun invoke() {
        when (val result = viewModel.addressFormatter.createPaymentMethod(paymentData)) {
            is Result.Success -> {
                // The new method must be selected before submitOrder, which runs right after it.
                viewModel.paymentMethodUseCase.setCurrentSelectedPaymentMethod(
                    result.data
                )
                viewModel.submitOrder()
            }

            is Result.Failure -> {
                viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
