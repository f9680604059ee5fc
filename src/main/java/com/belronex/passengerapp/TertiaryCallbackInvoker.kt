/*
 * Runs the dialog event's onShownCallback when one is set, and does nothing otherwise.
 */
package com.belronex.passengerapp

class TertiaryCallbackInvoker(private val state: DialogEvent) : () -> Unit {
    override fun invoke() {
        val onShown = state.onShownCallback
        if (onShown != null) {
            onShown()
        }
    }
}
