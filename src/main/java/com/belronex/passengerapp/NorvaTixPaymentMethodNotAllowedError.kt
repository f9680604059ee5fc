/*
 * Singleton dialog event holding the title and message strings shown when the ride summary's
 * payment method is not allowed.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object NorvaTixPaymentMethodNotAllowedError : DialogEvent(
  titleRes = R.string.ride_summary_error_payment_method_not_allowed_title,
  messageRes = R.string.ride_summary_error_payment_method_not_allowed_message
)
