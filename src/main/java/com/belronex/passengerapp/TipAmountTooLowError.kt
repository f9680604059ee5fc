/*
 * Low-tip error dialog with a fixed title and a message string from the caller, which may be null.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal data class TipAmountTooLowError(
    val messageText: String?,
) : DialogEvent(
    titleRes = R.string.ride_summary_error_low_tip_payment_title,
    messageString = messageText,
)
