/*
 * Confirmation dialog event for deleting a card, with fixed yes/no buttons, title and text. The
 * nullable positiveAction is the only behaviour the caller supplies.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R
import payment.cardactions.OnDeleteConfirmationFunction

data class CardDeletionConfirmationEvent(
    override val positiveAction: OnDeleteConfirmationFunction?,
) : DialogEvent(
    positiveButtonRes = R.string.payments_dialog_button_deletionYes,
    negativeButtonRes = R.string.payments_dialog_button_deletionNo,
    titleRes = R.string.payments_dialog_title_deletion,
    messageRes = R.string.payments_dialog_text_deletion,
)
