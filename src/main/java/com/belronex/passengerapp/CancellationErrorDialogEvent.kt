/*
 * Single shared dialog event with the cancellation error title and description.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object CancellationErrorDialogEvent : DialogEvent(
    titleRes = R.string.cancellation_error_title,
    messageRes = R.string.cancellation_error_description
)
