package com.belronex.passengerapp

/**
 * Adapts a dialog's secondary action to a no-arg function; does nothing when it is null.
 */
internal class ShownCallbackInvoker(
    private val callbacks: BaseDialogError,
) : () -> Unit {
    override fun invoke() {
        callbacks.onSecondaryAction?.invoke()
    }
}
