/*
 * Handles confirming the pay offer. It first tracks the confirm event, then reads the header text
 * as the chosen destination. With no destination it posts an inline error message to the dialog
 * stream. Otherwise it clears that error and, unless a request is already pending, launches
 * CreateBookingAction on the IO dispatcher.
 */
package app.pairing

import app.analytics.events2.PairPayOfferConfirmSelected
import app.ui.getStringResource
import app.ui.trackAsync as trackEvent
import androidx.lifecycle.viewModelScope
import app.addressfield.InlineErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OfferValidationAction(val viewModel: PairingFinalizationViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.trackEvent(viewModel.navigator, PairPayOfferConfirmSelected)
        // headerText holds the destination description posted by FetchAddressAction; when that
        // value is unset or null, the destination counts as missing.
        val destination = viewModel.headerText.value
        if (destination == null) {
            viewModel.dialogLiveData.postValue(
                InlineErrorViewModel(
                    error = viewModel.getStringResource(
                        com.apcurium.MK.ACTaxi.R.string.pair_pay_offer_inline_error_message,
                    ),
                )
            )
        } else {
            viewModel.dialogLiveData.postValue(null)
        }

        // Start the booking once a destination is set, unless one is already running
        if (destination != null && viewModel.pendingRequest == null) {
            // The returned Job is kept in pendingRequest, so repeat taps launch no second booking
            // while that field stays non-null.
            viewModel.pendingRequest = viewModel.viewModelScope.launch(Dispatchers.IO, block = CreateBookingAction(viewModel))
        }
    }
}
