/*
 * Confirmation dialog that takes its title and message as text from the caller and uses fixed yes
 * and no buttons; the positive action and shown callback vary per instance, and no negative action
 * is set.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class PreBookingCancellationConfirmationEvent(
    override val titleString: String?,
    override val messageString: String?,
    override val positiveAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?
) : DialogEvent(
    titleString = titleString,
    messageString = messageString,
    positiveButtonRes = R.string.dialog_button_yes,
    negativeButtonRes = R.string.dialog_button_no,
)
