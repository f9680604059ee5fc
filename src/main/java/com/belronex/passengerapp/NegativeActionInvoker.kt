package com.belronex.passengerapp

/**
 * Runs the dialog's negative action, if any, when invoked.
 */
internal class NegativeActionInvoker(
    private val errorDialog: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        errorDialog.negativeAction?.invoke()
    }
}
