/*
 * Describes a yes/no confirmation dialog: title and message arrive as strings, the button labels
 * are fixed, and the positive action and shown callback are carried as overrides.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class ElnoViaCancellationConfirmationEvent(
    override val titleString: String?,
    override val messageString: String?,
    override val positiveAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?
) : DialogEvent(titleString = titleString, messageString = messageString, positiveButtonRes = R.string.dialog_button_yes, negativeButtonRes = R.string.dialog_button_no)
