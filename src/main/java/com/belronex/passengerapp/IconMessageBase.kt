/*
 * Base for icon-with-message feedback, where the icon comes from a drawable resource or a Drawable
 * and the message from a string resource or plain text.
 */
package com.belronex.passengerapp

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.apcurium.MK.ACTaxi.R

/**
 * All values are optional, except that colorRes defaults to R.color.white.
 */
abstract class IconMessageBase(
    @DrawableRes val iconRes: Int? = null,
    val icon: Drawable? = null,
    @ColorRes val colorRes: Int? = R.color.white,
    @StringRes val messageRes: Int? = null,
    val message: String? = null,
)
