/*
 * A single shared dialog event with fixed title and description strings for a promo code refused
 * with business payment.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object PromoCodeNotSupportedForBusinessPaymentErrorEvent : DialogEvent(
    titleRes = R.string.promo_code_not_supported_for_business_payment_error_title,
    messageRes = R.string.promo_code_not_supported_for_business_payment_error_description
)
