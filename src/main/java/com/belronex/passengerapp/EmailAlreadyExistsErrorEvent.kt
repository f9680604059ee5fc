/*
 * Single shared dialog event reporting that the email already exists, with a fixed title and
 * message.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object EmailAlreadyExistsErrorEvent : DialogEvent(
    titleRes = R.string.email_already_exists_error_title,
    messageRes = R.string.email_already_exists_error_message,
)
