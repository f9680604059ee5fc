/*
 * Turns a Google Pay token into a payment method using the view model's fee use case. The first
 * callback posts a generic error dialog event, and the second switches the view model to the
 * created payment method.
 */
package app.prebooking2

import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEvent

class GooglePayResultCoroutine(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
    private val googlePayToken: String
) {

    suspend fun run() = with(viewModel.paymentFeeUseCase) {
        createGooglePayPaymentMethod(
            googlePayToken,
            {
                viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
            },
            {
                viewModel.changePaymentMethod(it)

            }
        )
    }
}
