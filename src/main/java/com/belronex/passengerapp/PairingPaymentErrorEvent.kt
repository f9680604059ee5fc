/*
 * Dialog event for a pairing payment error, with fixed strings and an optional onDismiss that
 * overrides the base property.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class PairingPaymentErrorEvent(override val onDismiss: (() -> Unit)? = null) : DialogEvent(
  titleRes = R.string.pair_pay_payment_error_title,
  messageRes = R.string.pair_pay_payment_error_description
)
