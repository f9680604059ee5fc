/*
 * Single shared feedback that pairs a check icon with a promo-code-added message.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object PromoCodeAdditionSuccessEvent : IconMessageBase(
    iconRes = R.drawable.ic_check,
    messageRes = R.string.promo_code_addition_success_message
)
