/*
 * Bottom sheet for a custom cancellation reason while a booking waits for confirmation; it extends
 * the aliased ComposeBaseFragment with its view model class and, in onCreate, sets the view
 * model's reasonKey from the bookingId navigation argument.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cancellationreason.ComposeBaseFragment as WaitingConfirmationCustomCancellationReasonBaseFragment
import app.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs
import app.waitingconfirmation.WaitingConfirmationCustomCancellationReasonViewModel

class WaitingConfirmationCustomCancellationReasonBottomSheetFragment :
    WaitingConfirmationCustomCancellationReasonBaseFragment<WaitingConfirmationCustomCancellationReasonViewModel>(
        viewModelClass = WaitingConfirmationCustomCancellationReasonViewModel::class.java
    ) {

    private val args: WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, recreation included, so reasonKey is set again from the same
        // arguments each time.
        viewModel.reasonKey = args.bookingId
    }
}
