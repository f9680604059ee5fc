/*
 * Bottom sheet for typing a cancellation reason, with its behaviour taken from the generic base.
 * onCreate only copies the "bookingId" argument into the view model's reasonKey, which is null
 * when there are no arguments or no such key.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason

import android.os.Bundle
import history.cancellation.CustomCancellationReasonViewModel
import history.cancellation.HiltHistoryCustomCancellationReasonFragment

class HistoryConfirmationCustomCancellationReasonBottomSheetFragment : HiltHistoryCustomCancellationReasonFragment<CustomCancellationReasonViewModel>(CustomCancellationReasonViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cancelled booking's id, which the typed reason is sent for.
        viewModel.reasonKey = arguments?.getString("bookingId")
    }
}
