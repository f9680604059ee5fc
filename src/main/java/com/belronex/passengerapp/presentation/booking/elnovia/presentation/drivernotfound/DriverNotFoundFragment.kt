/*
 * Shows the driver-not-found screen, which the user cannot dismiss. It is a data-bound layout
 * whose ComposeView renders ElnoViaScreens.elnoViaScreen for DriverNotFoundViewModel. onCreateView
 * inflates the layout and restarts sharedViewModel polling on every bookingLiveData emission. It
 * also starts that polling once when the view is created. onResume refreshes the view model and
 * onPause stops the view model's polling. navigator is lateinit, so it must be assigned before it
 * is read.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.drivernotfound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.details.ElnoViaScreens
import app.ui.binding.DriverNotFoundBaseBinding
import com.apcurium.MK.ACTaxi.R
import hilt.drivernotfound.DriverNotFoundHiltFragment
import hilt.drivernotfound.DriverNotFoundViewModel
import app.booking.BookingDateTimeController

class DriverNotFoundFragment :
    DriverNotFoundHiltFragment<DriverNotFoundViewModel>(DriverNotFoundViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: DriverNotFoundBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_driver_not_found,
            container,
            false,
        )
        // Binding to viewLifecycleOwner makes LiveData in the layout update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // Restart ride tracking polling whenever the booking changes.
        viewModel.bookingLiveData.observe(viewLifecycleOwner) {
            sharedViewModel.stopPolling()
            sharedViewModel.startPolling()
        }

        binding.composeView.setContent {
            ElnoViaScreens.elnoViaScreen(viewModel = viewModel)
        }

        viewModel.stopPolling()
        sharedViewModel.startPolling()

        return binding.root
    }

    /**
     * Returning false keeps the user from dismissing this screen.
     */
    override val isDismissible: Boolean get() = false

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPolling()
    }
}
