/*
 * Logout confirmation dialog event with fixed title, text, logout and cancel button strings. Its
 * positiveAction is supplied by the caller and overrides the base property.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class LogoutConfirmationEvent(
  override val positiveAction: (() -> Unit)?
) : DialogEvent(
  titleRes = R.string.profile_screen_logout_dialog_title,
  messageRes = R.string.profile_screen_logout_dialog_text,
  positiveButtonRes = R.string.profile_screen_button_logout,
  negativeButtonRes = R.string.dialog_button_cancel
)
