/*
 * Runs the dialog event's neutral action when one is set, and does nothing otherwise.
 */
package com.belronex.passengerapp

class PrimaryCallbackInvoker(private val state: DialogEvent) : () -> Unit {
    override fun invoke() {
        val onTertiary = state.neutralAction
        if (onTertiary != null) {
            onTertiary()
        }
    }
}
