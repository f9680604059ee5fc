/*
 * Bottom sheet listing cancellation reasons for the assigning-driver stage; it takes its view
 * model from the base fragment class and, on creation, stores the bookingId navigation argument in
 * that view model's selectedReasonText.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.cancellationreasons.assigningdriver

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import presentation.cancellation.AssigningDriverCancellationReasonListBottomSheetFragmentArgs
import presentation.cancellation.AssigningDriverCancellationReasonListViewModel
import presentation.cancellation.AssigningDriverCancellationReasonBaseFragment

class AssigningDriverCancellationReasonListBottomSheetFragment :
    AssigningDriverCancellationReasonBaseFragment<AssigningDriverCancellationReasonListViewModel>(
        AssigningDriverCancellationReasonListViewModel::class.java
    ) {

    /**
     * Parsed lazily from the fragment arguments on first read; navArgs throws if the fragment was
     * given no arguments.
     */
    private val args: AssigningDriverCancellationReasonListBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.selectedReasonText = args.bookingId
    }
}
