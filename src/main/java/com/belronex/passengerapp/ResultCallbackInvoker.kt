package com.belronex.passengerapp

/**
 * Runs the dialog's negative action, if any, when invoked.
 */
class ResultCallbackInvoker(
    private val errorDialog: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        errorDialog.negativeAction?.invoke()
    }
}
