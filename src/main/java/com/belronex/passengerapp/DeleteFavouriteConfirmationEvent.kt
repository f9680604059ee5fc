/*
 * Yes/no confirmation dialog shown before a favourite is deleted. Its texts are fixed, and the
 * nullable positiveAction from the caller is its only behaviour.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R
import app.favourites2.DeleteConfirmationAction

data class DeleteFavouriteConfirmationEvent(
    override val positiveAction: DeleteConfirmationAction?,
) : DialogEvent(
    positiveButtonRes = R.string.dialog_button_yes,
    negativeButtonRes = R.string.dialog_button_no,
    titleRes = R.string.delete_favourite_confirmation_title,
    messageRes = R.string.delete_favourite_confirmation_description,
)
