/*
 * Error dialog state carrying only the failed-to-add-favourite message.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object FavouriteAddFailedFeedback : ErrorDialogState(
    messageRes = R.string.favourite_add_failure_message,
)
