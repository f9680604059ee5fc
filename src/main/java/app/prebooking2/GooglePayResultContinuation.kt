/*
 * Turns the Google Pay payment JSON into a payment method through the view model's update use
 * case.
 */
package app.prebooking2

import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEvent
import prebooking.EditPrebookingViewModel

class GooglePayResultContinuation(
    private val viewModel: EditPrebookingViewModel,
    private val paymentJson: String
) {
    suspend operator fun invoke() {
        viewModel.run {
            updatePaymentMethodUseCase.createGooglePayPaymentMethod(
                paymentJson,
                onFailure = { errorDialogEvents.postValue(Event(GenericDialogErrorEvent())) },
                onSuccess = { domainGooglePay ->
                    onGooglePayMethodCreated(domainGooglePay)
                }
            )
        }
    }
}
