/*
 * One fixed dialog event titled and described for unsupported promo codes.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object PromoCodeNotSupportedError : DialogEvent(
    titleRes = R.string.promo_code_not_supported_error_title,
    messageRes = R.string.promo_code_not_supported_error_description,
)
