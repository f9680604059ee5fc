package com.belronex.passengerapp.presentation.booking.confirmation.cancellationreason

import app.cancellation.CancellationReasonListFragment
import app.prebooking.PrebookingConfirmationCancellationReasonListViewModel

/**
 * The list of reasons offered when the user cancels a prebooking from its confirmation screen.
 */
class PrebookingConfirmationCancellationReasonListBottomSheetFragment :
    CancellationReasonListFragment<PrebookingConfirmationCancellationReasonListViewModel>(
        PrebookingConfirmationCancellationReasonListViewModel::class.java
    )
