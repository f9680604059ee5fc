/*
 * Driver details screen for a booking that inflates a data-bound layout whose Compose area is
 * bound to the screen's view model. Booking changes and the Compose callback restart polling on
 * sharedViewModel, while the fragment's own viewModel stops polling in onPause and is refreshed in
 * onResume. A result with request code 555 carries Google Pay payment data, which is sent to
 * viewModel as JSON; cancelling that flow resumes viewModel polling.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.DriverDetailsBaseBinding
import com.apcurium.MK.ACTaxi.R
import com.google.android.gms.wallet.PaymentData
import driverdetails.DriverDetailsBaseFragment
import driverdetails.DriverDetailsViewModel
import velrivio.bindScreen
import app.booking.BookingDateTimeController

class DriverDetailsFragment :
    DriverDetailsBaseFragment<DriverDetailsViewModel>(
        DriverDetailsViewModel::class.java
    ) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    override val isStandardScreen: Boolean get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded; the screen's view is the binding root
        // inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        return DataBindingUtil.inflate<DriverDetailsBaseBinding>(
            inflater,
            R.layout.fragment_driver_details,
            container,
            false
        ).apply {
            // Ties the binding's LiveData observation to the view lifecycle, so the layout stops
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Restart polling of the shared view model whenever the booking changes
            viewModel.bookingLiveData.observe(viewLifecycleOwner) {
                sharedViewModel.stopPolling()
                sharedViewModel.startPolling()
            }
            composeView.setContent {
                bindScreen(viewModel) {
                    sharedViewModel.stopPolling()
                    sharedViewModel.startPolling()
                }
            }
            viewModel.tipDefaultsEvent.observe(viewLifecycleOwner) { event ->
                event.take()?.let {
                    viewModel.handleTipOptions()
                }
            }
            // Loads the screen data, then starts shared polling once, before any booking change
            // triggers a restart.
            viewModel.loadElnoVia()
            sharedViewModel.startPolling()
        }.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay payment data request
            555 -> {
                // Result codes other than OK and CANCELED are ignored.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // getFromIntent returns null when the intent holds no payment data, so
                        // nothing is submitted in that case.
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let { paymentData ->
                                val json: String = paymentData.toJson()
                                viewModel.submitPaymentData(json)
                            }
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        viewModel.startPolling()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPolling()
    }

    override fun onResume() {
        super.onResume()
        // onPause stops viewModel polling, but this method calls refresh rather than startPolling.
        viewModel.refresh()
    }
}
