package com.belronex.passengerapp.presentation.booking.elnovia.presentation.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.elnovia.pending.PendingElnoViaComposables
import app.elnovia.pending.PendingElnoViaViewModel
import app.passenger.theme.PassengerAppTheme
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseViewModelFragment
import app.booking.BookingDateTimeController

/**
 * Shown while a new ride is pending: a loading screen while the view model polls the booking and
 * moves on to the assigning-driver or waiting-confirmation screen, or ends the ride.
 */
class PendingElnoViaFragment :
    BaseViewModelFragment<PendingElnoViaViewModel>(PendingElnoViaViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    /**
     * The user cannot dismiss this screen while the ride is pending.
     */
    override val isDismissible: Boolean get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    PendingElnoViaComposables.content()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches the booking; a successful fetch starts the polling that moves the flow on.
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        // No polling while the screen is not shown; the next resume starts it again.
        viewModel.stopPolling()
    }
}
