/*
 * Singleton dialog event holding the title and description strings for a promo code account cash
 * error.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object PromoCodeAccountCashError : DialogEvent(
  titleRes = R.string.promo_code_account_cash_error_title,
  messageRes = R.string.promo_code_account_cash_error_description
)
