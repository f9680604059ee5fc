/*
 * Zero-argument function that runs the dialog event's positiveAction, or does nothing when it is
 * null.
 */
package com.belronex.passengerapp

class PositiveActionInvoker(
    private val errorDialog: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        errorDialog.positiveAction?.invoke()
    }
}
