/*
 * Singleton dialog event for the prebooking promo code expiry error, with a fixed title and
 * description.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object PromoCodeExpiryPrebookingError : DialogEvent(
    titleRes = R.string.promo_code_expiry_prebooking_error_title,
    messageRes = R.string.promo_code_expiry_prebooking_error_description,
)
