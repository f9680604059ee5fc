/*
 * Hosts the non-dismissible waiting-for-confirmation screen: a data-binding layout whose
 * ComposeView shows CancelBookingScreen over viewModel. The composable and the fareState observer
 * are set up in onCreateView. Waiting on viewModel and polling on viewModel2 start afterwards, in
 * onViewCreated. Polling stops when the cancel callback fires or when fareState emits, and each
 * resume refreshes viewModel.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.databinding.DataBindingUtil
import app.ui.binding.WaitingComposeBaseBinding
import app.callalert.CancelBookingScreen
import com.apcurium.MK.ACTaxi.R
import elnovia.BaseWaitingFragment
import elnovia.WaitingConfirmationViewModel
import app.booking.BookingDateTimeController

class WaitingConfirmationFragment :
    BaseWaitingFragment<WaitingConfirmationViewModel>(WaitingConfirmationViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    /**
     * Returning false marks this screen as non-dismissible.
     */
    override val isDismissible: Boolean get() {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<WaitingComposeBaseBinding>(
            inflater,
            R.layout.fragment_waiting_confirmation,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        binding.composeView.setContent {
            // The remembered lambda, keyed on the fragment, is the cancel callback and stops
            // viewModel2's polling.
            CancelBookingScreen(viewModel,
                remember(this) { { viewModel2.stopPolling() } })
        }

        // Any fareState emission, whatever its value, stops polling.
        viewModel.fareState.observe(viewLifecycleOwner) {
            viewModel2.stopPolling()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the screen and the fareState observer already exist when
        // waiting and polling begin.
        viewModel.startWaiting()
        viewModel2.startPolling()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
