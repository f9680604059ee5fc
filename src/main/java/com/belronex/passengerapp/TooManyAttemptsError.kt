/*
 * Dialog event for too many login or sign-up attempts. Its optional onDismiss both overrides the
 * base property and is passed to the constructor.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class TooManyAttemptsError(override val onDismiss: (() -> Unit)? = null) : DialogEvent(
  titleRes = R.string.error_loginSignUp_too_many_attempts_title,
  messageRes = R.string.error_loginSignUp_too_many_attempts_message,
  onDismiss = onDismiss
)
