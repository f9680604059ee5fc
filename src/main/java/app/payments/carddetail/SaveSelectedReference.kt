/*
 * Runs the save action in a coroutine on the IO dispatcher. It builds and validates the card, puts
 * the save button into a loading, disabled state, and clears every field's error text. It then
 * submits the card through the tracker and branches on the result.
 */
package app.payments.carddetail

import androidx.lifecycle.viewModelScope
import app.util.Event
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.GenericDialogErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result

class SaveSelectedReference(private val viewModel: CardDetailsViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // A null card or failed validation ends the coroutine before any button or field state
            // changes.
            val card = viewModel.getCard() ?: return@launch
            val isValid = viewModel.validateCard(card)
            if (!isValid)
                return@launch

            // The button state is posted rather than set because this coroutine runs on
            // Dispatchers.IO.
            viewModel.saveButtonState.postValue(viewModel.saveButtonState.value?.copy(isLoading = true, isEnabled = false))
            viewModel.cardNumberField.value = viewModel.cardNumberField.value.copy(errorText = null)
            viewModel.expirationField.value = viewModel.expirationField.value.copy(errorText = null)
            viewModel.cvcField.value = viewModel.cvcField.value.copy(errorText = null)
            viewModel.nameField.value = viewModel.nameField.value?.copy(errorText = null)
            viewModel.postalCodeField.value = viewModel.postalCodeField.value?.copy(errorText = null)
            viewModel.countryField.value = viewModel.countryField.value?.copy(errorText = null)
            when (val addCardResponse: Result<DomainCard> = viewModel.tracker.saveCreditCard(card)) {
                is Result.Success -> {
                    // On success the status is set to 0 and the card returned by the tracker is
                    // stored, not the locally built one.
                    viewModel.setStatus(0)
                    viewModel.saveCard(addCardResponse.data)
                }
                is Result.Failure -> {
                    // On failure the view model saves, resets field states and posts a generic
                    // error dialog wrapped in an Event.
                    viewModel.save()
                    viewModel.resetFieldStates()
                    viewModel.errorDialogEvents.postValue(Event(com.belronex.passengerapp.GenericDialogErrorEvent()))
                }
            }
        }
    }
}
