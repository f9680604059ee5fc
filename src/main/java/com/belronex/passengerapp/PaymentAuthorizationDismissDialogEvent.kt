/*
 * Yes/cancel prompt dialog with the back-button title and message. positiveAction defaults to
 * null, so callers may build it without an action.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class PaymentAuthorizationDismissDialogEvent(
    override val positiveAction: (() -> Unit)? = null,
) : DialogEvent(
    positiveButtonRes = R.string.dialog_button_yes,
    negativeButtonRes = R.string.dialog_button_cancel,
    titleRes = R.string.elnoVia_backbutton_prompt_title,
    messageRes = R.string.elnoVia_backbutton_prompt_message,
)
