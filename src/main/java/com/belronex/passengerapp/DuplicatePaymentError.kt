/*
 * Singleton dialog event showing the duplicate-payment title and message resources, with no
 * callbacks attached.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object DuplicatePaymentError : DialogEvent(
    titleRes = R.string.ride_summary_error_duplicate_payment_title,
    messageRes = R.string.ride_summary_error_duplicate_payment_message,
)
