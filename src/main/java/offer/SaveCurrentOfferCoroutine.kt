/*
 * Saves the selected offer; an Empty status records its id as selectedOfferId (null if no offer is
 * selected), an Error posts a generic error dialog, and any other status is ignored.
 */
package offer

import com.belronex.passengerapp.GenericDialogErrorEvent
import app.util.Event
import state.Status

class SaveCurrentOfferCoroutine(private val viewModel: OfferViewModelImpl) {
    suspend fun run() {
        when (val status = viewModel.cancelRequestUseCase.saveOffer(viewModel.selectedOffer)) {
            is Status.Empty -> viewModel.selectedOfferId = viewModel.selectedOffer?.id
            is Status.Error -> viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
            else -> Unit
        }
    }
}
