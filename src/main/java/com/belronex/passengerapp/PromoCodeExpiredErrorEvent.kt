/*
 * A single shared dialog event with fixed title and description strings for an expired promo code.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object PromoCodeExpiredErrorEvent : DialogEvent(
    titleRes = R.string.promo_code_expired_error_title,
    messageRes = R.string.promo_code_expired_error_description
)
