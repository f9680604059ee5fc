/*
 * Singleton dialog event holding the fixed invalid promo code title and description.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object PromoCodeInvalidError : DialogEvent(
    titleRes = R.string.promo_code_invalid_error_title,
    messageRes = R.string.promo_code_invalid_error_description,
)
