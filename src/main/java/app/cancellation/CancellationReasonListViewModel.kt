/*
 * Loads cancellation reasons, turns them into selectable buttons with localized titles, and tracks
 * one chosen reason that drives a submit button. load fetches on the IO dispatcher and publishes
 * when that job completes, and each selection republishes the list so the selected mark moves. On
 * submit, OTHER hands the free text to onReasonSubmitted. Any other reason is recorded through the
 * subclass's recordCancellation and then a dismiss is requested. Submitting with nothing chosen
 * just requests the dismiss.
 */
package app.cancellation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.reasons.BookingReasonSource
import app.reasons.BookingReasonSourceImpl
import state.Result
import app.toolbar.PrimaryButtonModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import evlarel.SelectableButtonModel
import com.apcurium.MK.ACTaxi.R
import domain.cancellation.DomainCancellationReason
import domain.cancellation.CancellationReasonType as DomainCancellationReasonType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushRegistrar
import push.PushRegistrarImpl

abstract class CancellationReasonListViewModel(
    application: Application,
    repository: BookingReasonSourceImpl,
    reasonSubmitter: PushRegistrarImpl,
    private val onReasonSubmitted: (String?) -> Unit,
    private val onDismissRequested: suspend () -> Unit,
) : ScreenViewModel(application) {
    /**
     * Stays null until a fetch succeeds, so a failed fetch publishes an empty list.
     */
    private var reasons: List<DomainCancellationReason>? = null
    private var selectedReason: DomainCancellationReasonType? = null
    /**
     * Free text for the OTHER reason, set from outside; when it is not null, it is also passed to
     * reasonSubmitter.register after a non-OTHER reason is recorded.
     */
    var selectedReasonText: String? = null
    private val repository: BookingReasonSource = repository
    private val reasonSubmitter: PushRegistrar = reasonSubmitter
    private val reasonsLiveData = MutableLiveData<List<SelectableButtonModel<DomainCancellationReasonType>>>()

    /**
     * The reasons to choose from, the selected one marked; republished on every selection.
     */
    val reasonOptions: LiveData<List<SelectableButtonModel<DomainCancellationReasonType>>> = reasonsLiveData

    /**
     * Emits a new submit button each time the options are published; isEnabled is true only if
     * some option is marked, so it is false for the first list after load.
     */
    val reasonItems: LiveData<PrimaryButtonModel> =
        reasonsLiveData.map {
            PrimaryButtonModel(
                title = getStringResource(R.string.generic_menu_submit),
                isEnabled = it.firstOrNull { it.isSelected } != null,
                onClick = ::onCancellationReasonSubmitted
            )
        }

    abstract suspend fun recordCancellation(reason: DomainCancellationReason)

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchItems()
        }.invokeOnCompletion {
            // Runs whether the fetch succeeded, failed or was cancelled; postValue lets the list
            // be posted from whichever thread completes the job.
            publishItems()
        }
    }

    private suspend fun fetchItems() {
        val result = repository.reasons()
        if (result is Result.Success) {
            reasons = result.data
        }
    }

    fun publishItems() {
        val options = reasons?.map {
            val title = when (it.cancellationReasonType) {
                DomainCancellationReasonType.WAIT_TIME -> getStringResource(R.string.cancellation_option_wait_time_text)
                DomainCancellationReasonType.BOOKING_CHANGE -> getStringResource(R.string.cancellation_option_booking_update_text)
                DomainCancellationReasonType.ALTERNATIVE_OPTION -> getStringResource(R.string.cancellation_option_alternative_option_text)
                DomainCancellationReasonType.OTHER -> getStringResource(R.string.cancellation_option_other_text)
            }

            SelectableButtonModel(
                selection = it.cancellationReasonType,
                text = title,
                onClick = ::onCancellationReasonSelected,
                isSelected = it.cancellationReasonType == selectedReason
            )
        } ?: emptyList()
        reasonsLiveData.postValue(options)
    }

    private fun onCancellationReasonSelected(reason: DomainCancellationReasonType) {
        selectedReason = reason
        publishItems()
    }

    private fun onCancellationReasonSubmitted() {
        selectedReason?.let { selected ->
            if (selected == DomainCancellationReasonType.OTHER) {
                onReasonSubmitted(selectedReasonText)
            } else {
                viewModelScope.launch(Dispatchers.IO) {
                    recordCancellation(DomainCancellationReason(selected, null))
                    selectedReasonText?.let {
                        reasonSubmitter.register(it, DomainCancellationReason(selected, null))
                    }
                }.invokeOnCompletion {
                    // The dismiss request waits until the recording job has completed.
                    requestDismiss()
                }
            }
        } ?: run {
            requestDismiss()
        }
    }

    final override fun requestDismiss() {
        // onDismissRequested is a suspend callback, so it runs in a new coroutine on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            onDismissRequested()
        }
    }
}
