package com.belronex.passengerapp

/**
 * Runs the dialog's onSecondary callback, if any, when invoked.
 */
internal class ResultCallbackInvoker(
    private val errorDialog: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        errorDialog.onSecondary?.invoke()
    }
}
