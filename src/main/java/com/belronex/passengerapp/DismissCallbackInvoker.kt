package com.belronex.passengerapp

/**
 * Invokes the primary action on dismiss; does nothing when it is null.
 */
internal class DismissCallbackInvoker(
    private val callbacks: BaseDialogError,
) : () -> Unit {
    override fun invoke() {
        callbacks.onPrimaryAction?.invoke()
    }
}
