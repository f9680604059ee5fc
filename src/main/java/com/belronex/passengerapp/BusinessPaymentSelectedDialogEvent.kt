package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R
import offer.BusinessPaymentConfirmedFunction
import offer.BusinessPaymentDismissFunction
import offer.BusinessPaymentDismissReference

/**
 * Yes/cancel dialog with a "don't ask again" toggle. All three callbacks may be null, in which
 * case the dialog has nothing to invoke for them.
 */
data class BusinessPaymentSelectedDialogEvent(
    val positiveAction: BusinessPaymentConfirmedFunction?,
    val negativeAction: BusinessPaymentDismissFunction?,
    override val onCancel: BusinessPaymentDismissReference?,
): BaseDialogError<Boolean>(
    titleId = R.string.favourite_payment_method_business_payment_methods,
    positiveButton = R.string.dialog_button_yes,
    negativeButton = R.string.dialog_button_cancel,
    toggleText = R.string.favourite_payment_method_business_payment_methods_dont_ask_again,
) {
    /**
     * Each callback is read through a getter, so it reflects the constructor values on every
     * access.
     */
    override val onConfirm: (() -> Unit)?
        get() = negativeAction
    override val onToggle: ((Boolean) -> Unit)?
        get() = positiveAction
}
