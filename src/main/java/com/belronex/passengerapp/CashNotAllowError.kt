/*
 * Dialog event saying the payment method is not allowed. Its message is the card-only text
 * formatted with appName once, when the event is constructed.
 */
package com.belronex.passengerapp

import android.app.Application
import com.apcurium.MK.ACTaxi.R

data class CashNotAllowError(
    val context: Application,
    val appName: String,
) : DialogEvent(
    titleRes = R.string.payment_method_not_allowed_error_title,
    messageString = String.format(context.getString(R.string.card_only_error_message), appName)
)
