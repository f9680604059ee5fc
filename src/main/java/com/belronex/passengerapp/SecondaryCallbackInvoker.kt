/*
 * Runs the dialog event's onDismiss callback when one is set, and does nothing otherwise.
 */
package com.belronex.passengerapp

class SecondaryCallbackInvoker(private val state: DialogEvent) : () -> Unit {
    override fun invoke() {
        val onDismiss = state.onDismiss
        if (onDismiss != null) {
            onDismiss()
        }
    }
}
