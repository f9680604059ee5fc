/*
 * Supplies the action list for a selected payment card and carries out card deletion. buildItems
 * lists only the delete action, and only when selectedCard is deletable. Tapping delete logs
 * analytics and posts a confirmation dialog; the dialog's callback starts the deletion. The
 * deletion runs on the IO dispatcher and posts a loading state first. When it finishes, for any
 * result, it posts a default loader and a close event and then resets. selectedCard must be set
 * before buildItems or the handlers are used.
 */
package payment.cardactions

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.PaymentMethodDeleteConfirmSelectedEvent
import app.analytics.events.PaymentMethodDeleteSelectedEvent
import app.analytics.events2.PaymentMethodEditSelected as PaymentMethodEditSelectedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import androidx.lifecycle.viewModelScope
import app.domain.Effect
import app.toolbar.ListItemActionModel
import app.toolbar.ListItemActionType
import app.ui.getStringResource
import app.ui.trackAsync
import app.util.Event
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.CardDeletionConfirmationEvent
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.DeleteCardLoadingState
import com.belronex.passengerapp.GenericDialogErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.card.isDeletable
import payment.usecase.DeleteCardUseCase
import state.Status
import ui.viewmodel.ListViewModel

open class CreditCardActionsViewModel(
    application: Application,
    onCleared: () -> Unit,
    private val navigate: (Effect.EditCard) -> Unit,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val analytics: TrackAnalyticsEventUseCase
) : ListViewModel(application, onCleared) {

    // Built but not part of the listed items.
    private val editAction = ListItemActionModel(
        text = getStringResource(R.string.edit_label),
        onClick = ::onEditCard,
        icon = IconModel(R.drawable.ic_edit),
        type = ListItemActionType.NORMAL
    )

    private val deleteAction = ListItemActionModel(
        text = getStringResource(R.string.generic_delete),
        icon = IconModel(R.drawable.ic_trash),
        onClick = ::onDeleteCard,
        type = ListItemActionType.DESTRUCTIVE
    )

    /**
     * Receives one CloseEvent each time a deletion coroutine completes, whether it succeeded or
     * failed.
     */
    val finishEvents = MutableLiveData<Event<CloseEvent>>()

    /**
     * Null makes buildItems return an empty list. It also makes the edit and delete-confirmation
     * handlers do nothing after their analytics calls.
     */
    var selectedCard: DomainCard? = null

    /**
     * Example: a card whose isDeletable is false gives an empty list; true gives a list holding
     * only the delete action.
     */
    final override fun buildItems(): List<ListItemActionModel> {
        val items = mutableListOf<ListItemActionModel>()
        if (selectedCard?.isDeletable == true) {
            items.add(deleteAction)
        }
        return items
    }

    open fun logDeleteConfirmation() = trackAsync(analytics, PaymentMethodDeleteConfirmSelectedEvent)

    open fun logDeleteCard() = trackAsync(analytics, PaymentMethodDeleteSelectedEvent)

    open fun logEditCard() = trackAsync(analytics, PaymentMethodEditSelectedEvent)

    private fun onDeleteCard() {
        logDeleteCard()
        // Nothing is deleted here; deletion waits until the dialog calls onDeleteConfirmation.
        infoDialogEvents.postValue(Event(CardDeletionConfirmationEvent(::onDeleteConfirmation)))
    }

    private fun onEditCard() {
        logEditCard()
        // Without a card id nothing navigates. The effect is built before reset() so the id is
        // read before the reset runs.
        selectedCard?.id?.let { id ->
            val editCard = Effect.EditCard(id)
            reset()
            navigate(editCard)
        }
    }

    private fun onDeleteConfirmation() {
        logDeleteConfirmation()
        selectedCard?.also {
            pickerEvents.postValue(Event(DeleteCardLoadingState))
            viewModelScope.launch(Dispatchers.IO) {
                // Only Status.Error gets a user-facing reaction; every other result falls through
                // without one.
                when (deleteCardUseCase.execute(it)) {
                    is Status.Empty -> {
                    }
                    is Status.Error -> errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                    else -> {
                    }
                }
            }.invokeOnCompletion {
                // invokeOnCompletion runs on any completion, including cancellation, so the loader
                // is cleared and the close event posted in every case. postValue is used because
                // this may run off the main thread.
                pickerEvents.postValue(Event(DefaultLoader))
                finishEvents.postValue(Event(CloseEvent))
                reset()
            }
        }
    }
}
