/*
 * Singleton loading state whose title is the promo codes loader input string.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object PromoCodesLoaderInput : LoadingState(
    titleRes = R.string.promo_codes_loader_input,
)
