/*
 * Bottom sheet listing cancellation reasons while a booking waits for confirmation; it extends the
 * aliased CancellationReasonListFragment, passing its view model class by name, and onCreate
 * writes the bookingId navigation argument into the view model's selectedReasonText.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cancellation.CancellationReasonListFragment as WaitingConfirmationCancellationReasonListBaseFragment
import app.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs
import app.waitingconfirmation.WaitingConfirmationCancellationReasonListViewModel

class WaitingConfirmationCancellationReasonListBottomSheetFragment :
    WaitingConfirmationCancellationReasonListBaseFragment<WaitingConfirmationCancellationReasonListViewModel>(
        viewModelClass = WaitingConfirmationCancellationReasonListViewModel::class.java
    ) {

    /**
     * Read lazily from the arguments bundle, so the first access, and any failure from missing
     * arguments, happens in onCreate.
     */
    private val args: WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.selectedReasonText = args.bookingId
    }
}
