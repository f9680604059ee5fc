/*
 * Dialog event with fixed pre-booking title and message, plus an optional callback for when it is
 * shown.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class BookingDateValidationError (
    override val onShownCallback: (() -> Unit)? = null
): DialogEvent(
    messageRes = R.string.preBook_dialog_text_7dayslimit,
    titleRes = R.string.preBook_dialog_title_notAvailable
)
