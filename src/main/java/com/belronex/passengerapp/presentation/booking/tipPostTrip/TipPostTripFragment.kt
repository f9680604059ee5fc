package com.belronex.passengerapp.presentation.booking.tipPostTrip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.passenger.theme.PassengerAppTheme
import app.payment2.NativePaymentMethodUseCase
import app.tip.TipPostTripBaseFragment
import app.tip.TipPostTripFragmentArgs
import app.tip.TipPostTripViewModel
import app.tip.TipScreen
import app.ui.binding.TipComposeBaseBinding
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import app.booking.BookingDateTimeController
import com.belronex.passengerapp.GenericDialogErrorEvent
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.Result

/**
 * The tip offered after a ride, for the booking named in the arguments or, without one, for the
 * current ride.
 */
class TipPostTripFragment :
    TipPostTripBaseFragment<TipPostTripViewModel>(TipPostTripViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    /** Makes the payment method of the wallet's payment data, set by the fragment component. */
    lateinit var googlePayMethods: NativePaymentMethodUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded once per fragment, not again when only the view is recreated.
        val args: TipPostTripFragmentArgs by navArgs()
        viewModel.load(args.bookingId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<TipComposeBaseBinding>(
            inflater,
            R.layout.fragment_tip_post_trip,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.composeView.setContent {
            PassengerAppTheme {
                TipScreen(viewModel)
            }
        }
        return binding.root
    }

    /**
     * The wallet's answer to the tip's Google Pay request (555): the tip is paid with the payment
     * method made from its payment data; a failure shows the error dialog and a cancel stops the
     * send button's spinner.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 555) {
            when (resultCode) {
                Activity.RESULT_OK -> data?.let { PaymentData.getFromIntent(it) }?.let { paymentData ->
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        when (val method = googlePayMethods.createPaymentMethod(paymentData.toJson())) {
                            is Result.Success -> viewModel.finishGooglePayPayment(method.data)
                            is Result.Failure -> {
                                viewModel.uiState.update { it.copy(isLoadingCapturingTip = false) }
                                viewModel.events.postValue(Event(GenericDialogErrorEvent()))
                            }
                        }
                    }
                } ?: run {
                    viewModel.uiState.update { it.copy(isLoadingCapturingTip = false) }
                    viewModel.events.postValue(Event(GenericDialogErrorEvent()))
                }
                Activity.RESULT_CANCELED -> viewModel.uiState.update { it.copy(isLoadingCapturingTip = false) }
                else -> {
                    viewModel.uiState.update { it.copy(isLoadingCapturingTip = false) }
                    viewModel.events.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }
}
