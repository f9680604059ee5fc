package com.belronex.passengerapp.presentation.booking.confirmation.cancellationreason

import app.prebooking.PrebookingConfirmationCustomCancellationReasonViewModel
import cancellationreason.ComposeBaseFragment

/**
 * The free-text cancellation reason for a prebooking cancelled from its confirmation screen.
 */
class PrebookingConfirmationCustomCancellationReasonBottomSheetFragment :
    ComposeBaseFragment<PrebookingConfirmationCustomCancellationReasonViewModel>(
        PrebookingConfirmationCustomCancellationReasonViewModel::class.java
    )
