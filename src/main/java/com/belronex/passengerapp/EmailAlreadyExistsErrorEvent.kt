package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

/**
 * Fixed error dialog shown when the email is already registered.
 */
object EmailAlreadyExistsErrorEvent : DialogEvent(
    titleId = R.string.email_already_exists_error_title,
    description = R.string.email_already_exists_error_message,
)
