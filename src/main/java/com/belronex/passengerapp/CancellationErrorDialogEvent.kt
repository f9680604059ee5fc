package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

/**
 * Fixed dialog with only a title and description, so no actions are wired.
 */
object CancellationErrorDialogEvent : DialogEvent(
    titleId = R.string.cancellation_error_title,
    description = R.string.cancellation_error_description
)
