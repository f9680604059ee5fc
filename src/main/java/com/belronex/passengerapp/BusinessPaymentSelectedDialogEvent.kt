/*
 * Dialog event for a selected business payment method, built on BaseDialogError<Boolean>. The two
 * constructor actions are exposed through the base class's negative and checked-changed hooks, and
 * onNeutral is passed straight through as an override.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R
import offer.BusinessPaymentConfirmedFunction
import offer.BusinessPaymentDismissFunction
import offer.BusinessPaymentDismissReference

data class BusinessPaymentSelectedDialogEvent(
    val positiveAction: BusinessPaymentConfirmedFunction?,
    val negativeAction: BusinessPaymentDismissFunction?,
    override val onNeutral: BusinessPaymentDismissReference?,
): BaseDialogError<Boolean>(
    titleResId = R.string.favourite_payment_method_business_payment_methods,
    buttonTextResId = R.string.dialog_button_yes,
    messageResId = R.string.dialog_button_cancel,
    iconResId = R.string.favourite_payment_method_business_payment_methods_dont_ask_again,
) {
    /**
     * Computed on each read, so it returns the negativeAction given at construction.
     */
    override val onNegative: (() -> Unit)?
        get() = negativeAction
    /**
     * The Boolean handler the base class calls is the positive action, so confirming gets that
     * Boolean.
     */
    override val onCheckedChanged: ((Boolean) -> Unit)?
        get() = positiveAction
}
