/*
 * Bottom sheet for entering a custom cancellation reason in the assigning-driver stage; it reuses
 * the base fragment's view model and, during onCreate, copies the bookingId navigation argument
 * into that view model's reasonKey.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.cancellationreasons.assigningdriver

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import presentation.cancellation.AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs
import presentation.cancellation.AssigningDriverCustomCancellationReasonViewModel
import presentation.cancellation.AssigningDriverCustomCancellationReasonBaseFragment

class AssigningDriverCustomCancellationReasonBottomSheetFragment :
    AssigningDriverCustomCancellationReasonBaseFragment<AssigningDriverCustomCancellationReasonViewModel>(
        AssigningDriverCustomCancellationReasonViewModel::class.java
    ) {

    private val args: AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs before the assignment, so reasonKey is written only after the
        // parent's setup has finished.
        super.onCreate(savedInstanceState)
        viewModel.reasonKey = args.bookingId
    }
}
