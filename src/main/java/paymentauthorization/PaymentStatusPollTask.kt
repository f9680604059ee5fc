/*
 * Timer task that launches startPollingContinuation in the view model's scope on each tick that
 * its job check allows.
 */
package paymentauthorization

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.TimerTask

class PaymentStatusPollTask(
    private val viewModel: PaymentAuthorizationViewModel
) : TimerTask() {

    override fun run() {
        // Because && binds tighter than ||, a tick is skipped only when both jobs exist and at
        // least one is no longer active.
        if (viewModel.paymentJob == null || viewModel.statusJob == null || viewModel.paymentJob!!.isActive && viewModel.statusJob?.isActive == true) {
            viewModel.viewModelScope.launch {
                startPollingContinuation(viewModel)
            }
        }
    }
}
