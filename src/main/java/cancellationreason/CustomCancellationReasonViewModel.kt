/*
 * Holds the state of a free-text cancellation reason and submits it. Each keystroke updates
 * reasonText and the Compose input model, then posts whether the confirm button may be enabled.
 * The button model is mapped from that LiveData flag, so the button is rebuilt after every posted
 * value. Pressing it reports the reason through the subclass's trackEvent, registers it under
 * reasonKey when one is set, and then runs onSubmit.
 */
package cancellationreason

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.payment.validation.ValidationRule
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import com.apcurium.MK.ACTaxi.R
import domain.cancellation.CancellationReasonType
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushRegistrar

abstract class CustomCancellationReasonViewModel(app: Application,
                                        private val analytics: ValidationRule,
                                        private val onSubmit: suspend () -> Unit,
                                        private val reasonSubmitter: PushRegistrar) :
        ScreenViewModel(app) {

    var reasonText: String = ""
    /**
     * When null, submission skips reasonSubmitter.register but still tracks the reason and calls
     * onSubmit.
     */
    var reasonKey: String? = null

    protected abstract suspend fun trackEvent(domainCancelReason: DomainCancellationReason)

    val reasonState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel(
            value = "",
            hint = getStringResource(R.string.cancellation_option_other_hint),
            maxCount = MAX_TEXT_LENGTH,
            onValueChange = { it, _ ->
                reasonText = it
                reasonState.value = reasonState.value.copy(value = reasonText)
                hasSelectionData.postValue(analytics.isValidCountryCode(reasonText))
            }
    ))

    private val hasSelectionData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The button starts disabled because hasSelectionData starts false. Every later flag yields a
     * new model whose click submits the current reasonText.
     */
    val hasSelectionLive: LiveData<PrimaryButtonModel> =
        hasSelectionData.map {
            PrimaryButtonModel(
                title = getStringResource(R.string.cancellation_option_other_confirm_cta),
                isEnabled = it,
                onClick = this::onCancellationReasonSubmitted)
        }

    fun onCancellationReasonSubmitted() {

        // The steps run in this order on the main dispatcher: tracking, optional registration,
        // then onSubmit. If viewModelScope is cancelled partway, the remaining steps do not run.
        viewModelScope.launch(Dispatchers.Main) {
            trackEvent(DomainCancellationReason(CancellationReasonType.OTHER, reasonText))
            reasonKey?.let { reasonSubmitter.register(it,DomainCancellationReason(CancellationReasonType.OTHER, reasonText)) }
            onSubmit()
        }
    }

    companion object {
        /**
         * Handed to the input field as its maxCount.
         */
        private const val MAX_TEXT_LENGTH = 300
    }
}
