/*
 * Shows the confirmation of a prebooking as a Compose booking details screen. The view model loads
 * the confirmation when the view is created and is told done on each resume. Dismissing the screen
 * passes control back to the hosting booking flow through navigator.
 */
package com.belronex.passengerapp.presentation.booking.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import details.bookingDetailsScreen
import com.belronex.passengerapp.BaseViewModelFragment2 as BasePrebookingFragment
import app.prebook.PrebookingConfirmationViewModel
import app.booking.BookingDateTimeController

class PrebookingConfirmationFragment :
    BasePrebookingFragment<PrebookingConfirmationViewModel>(PrebookingConfirmationViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // navigator is only read when the dismiss callback fires, and throws if it was
                // never set.
                bookingDetailsScreen(viewModel = viewModel) { navigator.onBookingConfirmationDismissed() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including return from the background; on first display it follows
        // loadConfirmation, since onViewCreated comes before onResume.
        viewModel.onDoneClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadConfirmation()
    }
}
