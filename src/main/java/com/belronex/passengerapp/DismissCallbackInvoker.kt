package com.belronex.passengerapp

/**
 * Invokes the owner's onDismiss; does nothing when it is null.
 */
class DismissCallbackInvoker(
    private val callbacks: BaseDialogError<*>,
) : () -> Unit {
    override fun invoke() {
        callbacks.onDismiss?.invoke()
    }
}
