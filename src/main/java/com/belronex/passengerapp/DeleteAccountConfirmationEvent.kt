package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R
import userprofile.DeleteAccountReference

/**
 * Dialog that asks for confirmation before deleting an account. Only the delete button runs
 * positiveAction; cancel simply closes the dialog.
 */
data class DeleteAccountConfirmationEvent(
    override val positiveAction: DeleteAccountReference?
) : DialogEvent(
    positiveButtonRes = R.string.delete_label,
    negativeButtonRes = R.string.dialog_button_cancel,
    titleRes = R.string.delete_account_confirmation_dialog_title,
    messageRes = R.string.delete_account_confirmation_dialog_message,
)
