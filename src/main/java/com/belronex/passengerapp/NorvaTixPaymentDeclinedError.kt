/*
 * Singleton dialog event holding the title and message strings for a declined ride summary
 * payment.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object NorvaTixPaymentDeclinedError : DialogEvent(
  titleRes = R.string.ride_summary_error_payment_declined_title,
  messageRes = R.string.ride_summary_error_payment_declined_message
)
