/*
 * Single shared dialog event with fixed promo-code-already-applied title and description, and no
 * callbacks.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object PromoCodeAlreadyAppliedError : DialogEvent(
    titleRes = R.string.promo_code_already_applied_error_title,
    messageRes = R.string.promo_code_already_applied_error_description
)
