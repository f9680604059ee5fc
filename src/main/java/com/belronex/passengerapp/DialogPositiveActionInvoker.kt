package com.belronex.passengerapp

/**
 * Adapts the owner's onNeutral (its cancel) as an action; does nothing while onNeutral is null.
 */
class DialogPositiveActionInvoker(private val owner: BaseDialogError<*>) : () -> Unit {
    override fun invoke() {
        owner.onNeutral?.invoke()
    }
}
