/*
 * Single shared dialog event with fixed favourite-save title and failure message.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object FavouriteSaveFailureEvent : DialogEvent(
    titleRes = R.string.favourite_dialog_title_save,
    messageRes = R.string.favourite_save_failure_message,
)
