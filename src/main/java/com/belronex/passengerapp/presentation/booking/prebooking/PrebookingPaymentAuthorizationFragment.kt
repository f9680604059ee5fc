/*
 * Hosts the prebooking payment authorization screen as a Compose view inside a data-bound layout.
 * It hands lifecycle and activity results to PrebookingPaymentAuthorizationViewModel through
 * coroutines started on IO in the view model's scope. onCreate starts loading only when the
 * navigation args carry a booking id. onActivityResult separates the Google Pay request code from
 * all other codes, which go to PaymentResultCoroutine together with the raw intent.
 */
package com.belronex.passengerapp.presentation.booking.prebooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.viewModelScope
import app.passenger.theme.PassengerAppTheme
import app.prebooking2.PaymentAuthorizationState as BottomSheetState
import app.prebooking2.PaymentAuthorizationArgs
import app.prebooking2.PrebookingPaymentAuthorizationViewModel
import app.prebooking2.PrebookingPaymentFragmentBase
import app.prebooking2.PrebookingScreen
import app.prebooking2.PrebookingLoadCoroutine
import app.prebooking2.PaymentResultCoroutine
import app.prebooking2.GooglePayResultCoroutine
import app.ui.binding.ComposeBinding
import com.apcurium.MK.ACTaxi.R
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.booking.BookingDateTimeController

class PrebookingPaymentAuthorizationFragment :
	PrebookingPaymentFragmentBase<PrebookingPaymentAuthorizationViewModel>(
		PrebookingPaymentAuthorizationViewModel::class.java
	) {

	/** The booking flow hosting this screen, set by the fragment component. */
	lateinit var navigator: BookingDateTimeController

	companion object {
		const val PAGE_INDEX = 0
	}

	override val isDismissible: Boolean get() = false

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Result of the Google Pay payment data request
		if (requestCode == 555) {
			// A successful result is turned into JSON and handed to GooglePayResultCoroutine; a
			// null intent or an intent without payment data does nothing.
			if (resultCode == Activity.RESULT_OK) {
				data?.let { nonNullData ->
					PaymentData.getFromIntent(nonNullData)?.let { paymentData ->
						val authorizationViewModel = viewModel
						// Converted to a string before launching, so the coroutine receives only
						// the JSON text.
						val paymentData = paymentData.toJson()
						authorizationViewModel.viewModelScope.launch(Dispatchers.IO) {
							app.prebooking2.GooglePayResultCoroutine(authorizationViewModel, paymentData).run()
						}
					}
				}
			} else if (resultCode == Activity.RESULT_CANCELED || resultCode == AutoResolveHelper.RESULT_ERROR) {
				// Cancel or error shows the failed-change state in the sheet and clears
				// changingPaymentMethod; any other result code for this request has no effect.
				val authorizationViewModel = viewModel
				// update applies the copy atomically against the current state, so other fields of
				// uiState are kept.
				authorizationViewModel.uiState.update {
					it.copy(bottomSheetState = BottomSheetState.CHANGING_PAYMENT_METHOD_FAILED)
				}
				authorizationViewModel.changingPaymentMethod = false
			}
		} else {
			// Every other request code is passed on with its intent, which may be null; resultCode
			// is not passed on.
			val authorizationViewModel = viewModel
			authorizationViewModel.viewModelScope.launch(Dispatchers.IO) {
				app.prebooking2.PaymentResultCoroutine(authorizationViewModel, requestCode, data).run()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val args: PaymentAuthorizationArgs by navArgs()
		val authorizationViewModel = viewModel
		// Without a booking id, nothing is loaded.
		args.bookingId?.let { bookingId ->
			authorizationViewModel.viewModelScope.launch(Dispatchers.IO) {
				app.prebooking2.PrebookingLoadCoroutine(authorizationViewModel, bookingId).run()
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The base view returned here is discarded; the view shown comes from the binding below.
		super.onCreateView(inflater, container, savedInstanceState)
		val binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_prebooking_authorization,
			container,
			false
		) as ComposeBinding
		// Ties the binding to the view's lifecycle, so it stops observing when the view is
		// destroyed, even if the fragment lives on.
		binding.lifecycleOwner = viewLifecycleOwner
		binding.composeView.setContent {
			PassengerAppTheme {
				PrebookingScreen(viewModel)
			}
		}
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// Only the view model is accessed here
		viewModel
	}
}
