/*
 * Sends the tip by first marking capture as loading in the UI state, then calling
 * processTipPayment in a viewModelScope coroutine on Dispatchers.IO.
 */
package app.tip

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SendTipAction(
    private val viewModel: TipPostTripViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(isLoadingCapturingTip = true) }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.processTipPayment()
        }
    }
}
