package com.belronex.passengerapp

/**
 * Adapts a dialog's onPositive to a no-arg function; does nothing when it is null.
 */
class ShownCallbackInvoker(
    private val callbacks: BaseDialogError<*>,
) : () -> Unit {
    override fun invoke() {
        callbacks.onPositive?.invoke()
    }
}
