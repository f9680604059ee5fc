/*
 * Tries to make Google Pay the selected payment. It logs the attempt, validates a new
 * GooglePayPayment and, on an Empty status, selects that payment, republishes the payment sheet
 * and logs success.
 */
package offer

import app.analytics.events2.GooglePayEnabledFailed
import app.analytics.events2.GooglePayEnabledSelected
import app.analytics.events2.GooglePayEnabledSucceeded
import app.payment5.GooglePayPayment
import app.ui.trackAsync
import state.Status

class NativePayDialogContinuation(val viewModel: OfferViewModelImpl) {
    suspend fun run() {
        viewModel.trackAsync(viewModel.analyticsTracker, GooglePayEnabledSelected)
        // An Error status only logs the failure. Any other status leaves the selection and the
        // sheet unchanged and logs nothing more.
        when (viewModel.paymentValidator.validate(GooglePayPayment())) {
            is Status.Empty -> {
                viewModel.selectedPayment = GooglePayPayment()
                // The sheet is rebuilt after selectedPayment is assigned, and postValue lets the
                // update be sent from a background coroutine.
                viewModel.paymentSheet.postValue(viewModel.buildPaymentSheet())
                viewModel.trackAsync(viewModel.analyticsTracker, GooglePayEnabledSucceeded)
            }
            is Status.Error -> viewModel.trackAsync(viewModel.analyticsTracker, GooglePayEnabledFailed)
            else -> Unit
        }
    }
}
