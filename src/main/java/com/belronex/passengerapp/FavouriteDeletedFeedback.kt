/*
 * Feedback pairing the favourites icon with the favourite-deleted message.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object FavouriteDeletedFeedback : IconMessageBase(
    iconRes = R.drawable.ic_favourites,
    messageRes = R.string.favourite_deleted_feedback_message,
)
