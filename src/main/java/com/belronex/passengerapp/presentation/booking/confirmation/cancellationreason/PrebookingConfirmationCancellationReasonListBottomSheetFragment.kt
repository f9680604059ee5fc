package com.belronex.passengerapp.presentation.booking.confirmation.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cancellation.CancellationReasonListFragment
import app.prebooking.PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs
import app.prebooking.PrebookingConfirmationCancellationReasonListViewModel

/**
 * The list of reasons offered when the user cancels a prebooking from its confirmation screen.
 */
class PrebookingConfirmationCancellationReasonListBottomSheetFragment :
    CancellationReasonListFragment<PrebookingConfirmationCancellationReasonListViewModel>(
        PrebookingConfirmationCancellationReasonListViewModel::class.java
    ) {

    private val args: PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the booking the chosen reason is sent for
        viewModel.selectedReasonText = args.bookingId
    }
}
