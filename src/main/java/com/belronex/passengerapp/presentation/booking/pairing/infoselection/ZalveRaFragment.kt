/*
 * Hosts the pair code Compose screen in the passenger theme, driven by ZalveRaViewModel, and
 * refreshes that view model on every resume.
 */
package com.belronex.passengerapp.presentation.booking.pairing.infoselection

import app.passenger.theme.PassengerAppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.BaseViewModelFragment2 as InfoSelectionBaseFragment
import app.zalvera.PairCodeScreen
import app.zalvera.ZalveRaViewModel
import app.booking.BookingDateTimeController

class ZalveRaFragment : InfoSelectionBaseFragment<ZalveRaViewModel>(ZalveRaViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Called for the base class's setup only; its returned view is discarded in favour of the
        // ComposeView below.
        super.onCreateView(inflater, container, savedInstanceState)

        viewModel.setStatus(3)
        // postValue delivers on the main thread later, so observers see false only after the
        // current main-thread work finishes.
        viewModel.errorState.postValue(false)

        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme { PairCodeScreen(viewModel) }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from other screens, not just the first display.
        viewModel.refresh()
    }
}
