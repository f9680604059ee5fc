/*
 * Dialog event that asks whether to dismiss the pair-and-pay offer, with fixed title, description
 * and confirm and cancel button strings. All four callbacks come from the caller. Each one both
 * overrides the base property and is passed to the DialogEvent constructor by name.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class PairingConfirmDismissEvent(
  override val positiveAction: (() -> Unit)?,
  override val negativeAction: (() -> Unit)?,
  override val onShownCallback: (() -> Unit)?,
  override val onCancel: (() -> Unit)?
) : DialogEvent(
  titleRes = R.string.pair_pay_offer_dismiss_prompt_title,
  messageRes = R.string.pair_pay_offer_dismiss_prompt_description,
  positiveButtonRes = R.string.pair_pay_offer_dismiss_prompt_confirm,
  negativeButtonRes = R.string.pair_pay_offer_dismiss_prompt_cancel,
  onShownCallback = onShownCallback,
  negativeAction = negativeAction,
  onCancel = onCancel,
  positiveAction = positiveAction
)
