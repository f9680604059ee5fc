/*
 * Cancels the booking with the given id through the view model's config provider. On an Empty
 * status it reprices the booking held in onBookingSaved, if there is one, and rebuilds the form
 * items; on Error it posts a generic error dialog event; any other status does nothing.
 */
package app.prebooking2

import com.belronex.passengerapp.GenericDialogErrorEvent
import app.util.Event
import state.Status
import prebooking.EditPrebookingViewModel

class CancelBookingCoroutine(private val viewModel: EditPrebookingViewModel, private val bookingId: String) {
    suspend operator fun invoke() {
        when (viewModel.configProvider.cancel(bookingId = bookingId)) {
            is Status.Empty -> {
                viewModel.onBookingSaved?.let { booking ->
                    viewModel.pricingUseCase.execute(booking)
                }
                viewModel.buildFormItems()
            }

            is Status.Error -> viewModel.errorDialogEvents.postValue(
                Event(GenericDialogErrorEvent())
            )
        }
    }
}
