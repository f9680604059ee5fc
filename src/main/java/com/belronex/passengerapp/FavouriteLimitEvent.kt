/*
 * Dialog event with fixed favourite-limit title and text; only its shown callback varies.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class FavouriteLimitEvent(
    override val onShownCallback: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.favourite_dialog_title_limit,
    messageRes = R.string.favourite_dialog_text_limit,
)
