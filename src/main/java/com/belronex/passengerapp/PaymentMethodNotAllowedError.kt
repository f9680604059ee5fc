/*
 * Fixed dialog that mapBookingError returns for the PAYMENT_METHOD_NOT_ALLOWED code.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object PaymentMethodNotAllowedError : DialogEvent(
    titleRes = R.string.payment_method_not_allowed_error_title,
    messageRes = R.string.payment_method_not_allowed_error_message,
)
