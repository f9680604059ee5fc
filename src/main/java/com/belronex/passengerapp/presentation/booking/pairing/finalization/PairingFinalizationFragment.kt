/*
 * Final step of booking pairing, shown as a Compose pay screen. Its view model store comes from
 * the hosting activity. It handles Google Pay results by passing the payment data JSON to the view
 * model. It observes two event streams: one shows optional dialogs, and the other tells the shared
 * view model that payment is complete. On each view creation it starts loading the current
 * booking, and loads the addresses as well when neither is known yet. All loading runs on the IO
 * dispatcher inside the view model's scope.
 */
package com.belronex.passengerapp.presentation.booking.pairing.finalization

import app.passenger.theme.PassengerAppTheme
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.pairing.PairingFinalizationBaseFragment
import app.pairing.PairingFinalizationViewModel
import app.pairing.FetchAddressAction
import app.pairing.FetchCurrentBookingAction
import app.pairing.showPayOfferScreen
import com.google.android.gms.wallet.PaymentData
import dialog.OptionalDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.booking.BookingDateTimeController

class PairingFinalizationFragment :
    PairingFinalizationBaseFragment<PairingFinalizationViewModel>(PairingFinalizationViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController
    /**
     * Overriding this with the activity's store makes the view model come from the activity, so it
     * outlives this fragment's view.
     */
    override val fragmentViewModelStore get() = requireActivity().viewModelStore

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 555 is the request code of the Google Pay payment data request
        if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
            // A null intent, or an intent with no payment data, is ignored.
            data?.let { intent ->
                PaymentData.getFromIntent(intent)?.let { paymentData ->
                    val googlePayPayResponse = paymentData.toJson()
                    // Launched in the view model's scope rather than the view's, so the request
                    // continues if the view is torn down; IO keeps network work off the main
                    // thread.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.requestGooglePayPaymentMethodFromIntent(googlePayPayResponse)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.screenLiveData.observe(viewLifecycleOwner) {
            // A dialog is built only when take() returns non-null. Its title, message, buttons and
            // callbacks all come from the event.
            it.take()?.apply {
                OptionalDialog(
                    context,
                    titleRes = titleRes,
                    messageRes = messageRes,
                    positiveButtonRes = positiveButtonRes,
                    onPositive = positiveAction,
                    negativeButtonRes = negativeButtonRes,
                    secondaryCallback = onDismiss,
                    onCancel = onCancel,
                    onShow = onShownCallback
                ).show()
            }
        }
        viewModel.requestStateLiveData.observe(viewLifecycleOwner) {
            it.take()?.apply {
                // Every non-null request state event counts as payment completion, whatever its
                // content.
                sharedViewModel.onPaymentCompleted()
            }
        }
        // Runs on every onCreateView, so recreating the view fetches the booking again.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            FetchCurrentBookingAction(viewModel)(this)
        }
        // Skipped when either address is already set. For example, a known pickup with a null
        // destination fetches nothing.
        if (viewModel.pickupAddress == null && viewModel.destinationAddress == null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                FetchAddressAction(viewModel)(this)
            }
        }

        val view = ComposeView(context = requireContext()).apply {
            setContent {
                PassengerAppTheme { showPayOfferScreen(viewModel) }
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the view model on every resume, just as the code-validation screen does.
        viewModel.refresh()
    }
}
