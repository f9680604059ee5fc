/*
 * Hosts the non-dismissible driver-assignment screen: a data-binding layout whose ComposeView
 * renders PaymentScreen over viewModel. Polling on viewModel2 starts when the view is built and is
 * restarted on every bookingLiveData emission. The cancel callback and onPause stop polling, and
 * onResume refreshes viewModel. The view model is also told to load its ElnoVia data when the view
 * is built.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.databinding.DataBindingUtil
import binding.AssigningComposeBaseBinding
import com.apcurium.MK.ACTaxi.R
import app.booking.details.PaymentScreen
import elnovia.BaseElnoViaFragment
import elnovia.SearchDriverViewModel
import app.booking.BookingDateTimeController

class AssigningDriverFragment : BaseElnoViaFragment<SearchDriverViewModel>(
    SearchDriverViewModel::class.java,
) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController
    /**
     * Returning false marks this screen as non-dismissible.
     */
    override val isDismissible: Boolean get() {
        return false
    }

    override val isStandardScreen: Boolean get() {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class's returned view is discarded; this call runs only for the base setup, and
        // binding.root becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DataBindingUtil.inflate<AssigningComposeBaseBinding>(
            inflater,
            R.layout.fragment_assigning_driver,
            container,
            false
        )
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // Each booking emission restarts polling: it is stopped, then started again.
        viewModel.bookingLiveData.observe(viewLifecycleOwner) {
            viewModel2.stopPolling()
            viewModel2.startPolling()
        }

        viewModel2.startPolling()
        viewModel.loadElnoViaOnce()

        binding.composeView.setContent {
            // The cancel callback is remembered and keyed on the fragment, so recompositions pass
            // PaymentScreen the same lambda instance.
            PaymentScreen(
                elnoViaViewModel = viewModel,
                onCancelBooking = remember(this) {
                    {
                        viewModel2.stopPolling()
                    }
                })
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.run {
            stopPolling()
            // The safe call covers a pause before any search timer was set, and clearing the field
            // drops the cancelled timer.
            searchTimer?.cancel()
            searchTimer = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after the view is created.
        viewModel.refresh()
    }
}
