/*
 * Deletes the card behind a payment-method row and acts as a callable action. It looks up the view
 * model's current method by the item's id and goes on only when that method is a DomainCard. On IO
 * it shows a loading state and asks eventTracker to delete the card. An Empty status triggers the
 * delete-click handling and a reload, while an Error status posts a generic error dialog.
 */
package app.paymentmethods

import androidx.lifecycle.viewModelScope
import app.payment5.PaymentMethod2 as PaymentMethod
import app.util.Event
import kotlinx.coroutines.launch
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.DeleteCardLoadingState
import com.belronex.passengerapp.GenericDialogErrorEvent
import kotlinx.coroutines.Dispatchers
import state.Status

class DeleteCardAction(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod
) : () -> Unit {

    override fun invoke() {
        // If the id is no longer found, or the method is not a card, the action does nothing and
        // shows no loader.
        val paymentMethod = viewModel.findPaymentMethodById(item.id)
        (paymentMethod as? DomainCard)?.let { card ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.pickerEvents.postValue(Event(DeleteCardLoadingState))
                val status = viewModel.eventTracker.deleteCard(card)
                // Statuses other than Empty and Error change nothing, but the loader is still
                // reset by the completion handler.
                if (status is Status.Empty) {
                    viewModel.onDeleteCardClick()
                    viewModel.loadPaymentMethods()
                } else if (status is Status.Error) {
                    viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                }
            }
                // Hide the loader whether or not the deletion succeeded
                .invokeOnCompletion {
                    viewModel.pickerEvents.postValue(Event(DefaultLoader))
                }
        }
    }

}
