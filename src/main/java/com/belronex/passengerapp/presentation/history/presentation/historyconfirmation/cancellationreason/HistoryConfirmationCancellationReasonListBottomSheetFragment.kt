/*
 * Bottom sheet listing cancellation reasons, with its behaviour taken from the generic base.
 * onCreate only copies the "bookingId" argument into the view model's selectedReasonText, which is
 * null when there are no arguments or no such key.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason

import android.os.Bundle
import history.cancellation.CancellationReasonListViewModel
import history.cancellation.HiltHistoryCancellationReasonFragment

class HistoryConfirmationCancellationReasonListBottomSheetFragment : HiltHistoryCancellationReasonFragment<CancellationReasonListViewModel>(CancellationReasonListViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cancelled booking's id, which the chosen reason is sent for.
        viewModel.selectedReasonText = arguments?.getString("bookingId")
    }
}
