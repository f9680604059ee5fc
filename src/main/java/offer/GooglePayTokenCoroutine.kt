/*
 * Creates a payment method from a native pay token; success selects it and sends the booking
 * request, while failure posts the error to the button state and shows a generic error dialog.
 */
package offer

import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEvent
import state.Result

class GooglePayTokenCoroutine(
    private val viewModel: OfferViewModelImpl,
    private val token: String
) {
    suspend fun run() {
        when (val response = viewModel.tripOptionsRepository.createPaymentMethod(token)) {
            is Result.Success -> {
                viewModel.paymentMethodRepository.setCurrentSelectedPaymentMethod(response.data)
                viewModel.sendBookingRequest()
            }

            is Result.Failure -> {
                viewModel.bookingButtonState.postValue(BookingButtonState(error = response.error?.displayMessage))
                viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                // Copies the current button with loading turned off; if no button value exists
                // yet, null is posted.
                viewModel.bookingButton.postValue(
                    viewModel.bookingButton.value?.copy(isLoading = false)
                )
            }
        }
    }
}
