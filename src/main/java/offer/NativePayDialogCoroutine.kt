/*
 * Reads a pricing flag and treats a failed read as false; if the flag is true it posts the native
 * pay prompt and writes true back, otherwise it requests the on-load dialogs straight away.
 */
package offer

import app.analytics.events2.GooglePayDialogViewed
import app.analytics.events2.GooglePayNotNowSelected
import app.ui.trackAsync
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.NativePayPromptDialogEvent
import kotlinx.coroutines.launch
import state.Result
import app.util.Event
import kotlinx.coroutines.Dispatchers

class NativePayDialogCoroutine(private val viewModel: OfferViewModelImpl) {
    suspend fun run() {
        val shouldDisplayPriceUpdateDialog =
            when (val priceUpdateFlag = viewModel.pricingFlagFlow.execute()) {
                is Result.Success -> priceUpdateFlag.data
                is Result.Failure -> false
            }
        when {
            shouldDisplayPriceUpdateDialog -> {
                // The first callback launches the accept coroutine on IO, the second and fourth
                // both track not-now, the third tracks a dialog view and the fifth requests
                // on-load dialogs.
                viewModel.sheetEvents.postValue(
                    Event(NativePayPromptDialogEvent(
                        { viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.nativePayAcceptCoroutine() } },
                        { viewModel.trackAsync(viewModel.analyticsTracker, GooglePayNotNowSelected) },
                        { viewModel.trackAsync(viewModel.analyticsTracker, GooglePayDialogViewed) },
                        { viewModel.trackAsync(viewModel.analyticsTracker, GooglePayNotNowSelected) },
                        { viewModel.requestOnLoadDialogs() })
                    )
                )
                // Remember that the dialog has been presented
                viewModel.pricingFlagFlow.update(true)
            }

            else -> {
                // On-load dialogs are requested here only when no prompt is posted; otherwise the
                // prompt's fifth callback requests them.
                viewModel.requestOnLoadDialogs()
            }
        }
    }
}
