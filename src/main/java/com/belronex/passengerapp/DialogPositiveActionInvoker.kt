package com.belronex.passengerapp

/**
 * Adapts the owner's onCancel as a positive action; does nothing while onCancel is null.
 */
class DialogPositiveActionInvoker(private val owner: BaseDialogError) : () -> Unit {
    override fun invoke() {
        owner.onCancel?.invoke()
    }
}
