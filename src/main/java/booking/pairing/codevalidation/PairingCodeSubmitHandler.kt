/*
 * Starts a code validation by recording the code, logging an analytics event, clearing the old
 * error, marking validation pending and emitting a loading event. It then launches the validation
 * coroutine on the IO dispatcher inside the view model scope.
 */
package booking.pairing.codevalidation

import androidx.lifecycle.viewModelScope
import app.ui.trackAsync
import app.util.Event
import com.belronex.passengerapp.LoaderType
import app.analytics.events2.PairPayCodeValidationSelected
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class PairingCodeSubmitHandler(private val viewModel: PairingCodeValidationViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.pairingCodeInput.postValue(code)
        viewModel.trackAsync(
            viewModel.messageDispatcher,
            PairPayCodeValidationSelected
        )
        // Clears the previous attempt's error so it does not stay on screen while the new attempt
        // runs.
        viewModel.errorMessage.postValue(null)
        viewModel.validationPending.postValue(true)
        viewModel.loadingEvents.postValue(Event(LoaderType.PAIR_PAY_CODE))
        val validateJob = viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = ValidatePairingInfoCoroutine(viewModel)
        )
        // invokeOnCompletion runs the handler whether the job completes, fails or is cancelled,
        // including when viewModelScope is cancelled.
        validateJob.invokeOnCompletion(OnValidateErrorHandler(viewModel = viewModel))
    }
}
