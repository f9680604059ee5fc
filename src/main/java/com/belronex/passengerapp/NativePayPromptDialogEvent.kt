package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

/**
 * Prompt offering Google Pay as the booking's payment method. Its five callbacks come in the
 * order the offer screen hands them over: accepting, refusing, the prompt being shown, the prompt
 * being cancelled (back or outside), and the prompt going away, after which the screen's other
 * on-load messages may show.
 */
data class NativePayPromptDialogEvent(
    override val positiveAction: (() -> Unit)?,
    override val negativeAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
    override val onDismiss: (() -> Unit)?,
) : DialogEvent(
    titleRes = R.string.google_pay,
    positiveButtonRes = R.string.dialog_button_yes,
    negativeButtonRes = R.string.dialog_button_no,
    onShownCallback = onShownCallback,
    negativeAction = negativeAction,
    onDismiss = onDismiss,
    positiveAction = positiveAction,
    onCancel = onCancel,
)
