package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R
import app.favourites2.DeleteConfirmationAction

/**
 * Yes/no dialog for deleting a favourite. The "yes" button runs positiveAction.
 */
data class DeleteFavouriteConfirmationEvent(
    override val positiveAction: DeleteConfirmationAction?,
) : DialogEvent(
    positiveButton = R.string.dialog_button_yes,
    negativeButton = R.string.dialog_button_no,
    titleId = R.string.delete_favourite_confirmation_title,
    description = R.string.delete_favourite_confirmation_description,
)
