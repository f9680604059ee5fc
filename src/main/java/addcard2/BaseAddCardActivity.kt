/*
 * Handles the result returned to the add-card screen by confirming the current card's id through
 * the view model's confirmation use case. On error it reports failure and shows an error dialog;
 * on success it verifies the new method, records success and dismisses. All of this runs in the
 * view model's scope on Dispatchers.Default.
 */
package addcard2

import android.content.Intent
import app.analytics.events.AddPaymentMethodFailedEvent
import app.analytics.events.AddPaymentMethodSucceededEvent
import androidx.lifecycle.viewModelScope
import app.payments.carddetail.BaseComposeFragmentWithBackHandling
import app.ui.trackEvent
import app.util.Event
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.GenericDialogErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Status

abstract class BaseAddCardActivity<T>(viewModelClass: Class<T>) :
    BaseComposeFragmentWithBackHandling<T>(viewModelClass) where T : AddCardViewModel {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        viewModel.viewModelScope.launch(Dispatchers.Default) {
            // A null currentCard or id ends the coroutine without any UI update.
            val confirmPaymentResult = viewModel.redirectHandler.confirmPaymentMethod(viewModel.currentCard?.id ?: return@launch, requestCode, data)
            if (confirmPaymentResult is Status.Error) {
                viewModel.resetFieldStates()
                viewModel.store.trackEvent(AddPaymentMethodFailedEvent)
                viewModel.pickerEvents.postValue(Event(DefaultLoader))
                viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                return@launch
            }
            // Only Status.Empty counts as success; any other non-error status leaves the screen
            // untouched.
            if (confirmPaymentResult !is Status.Empty) return@launch

            // The success steps run whether or not verification found the method; verification
            // only delays them by up to two fetches.
            viewModel.verifyAddedPaymentMethod(viewModel.currentCard?.id)
            viewModel.store.trackEvent(AddPaymentMethodSucceededEvent)
            viewModel.pickerEvents.postValue(Event(DefaultLoader))
            viewModel.onDismiss()
        }
    }
}
