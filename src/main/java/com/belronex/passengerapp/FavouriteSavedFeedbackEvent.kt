/*
 * Single shared icon-and-message feedback using the favourites icon and a saved message.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object FavouriteSavedFeedbackEvent : IconMessageBase(
    iconRes = R.drawable.ic_favourites,
    messageRes = R.string.favourite_saved_feedback_message
)
