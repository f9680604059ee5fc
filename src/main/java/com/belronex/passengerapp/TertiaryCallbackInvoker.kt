package com.belronex.passengerapp

class TertiaryCallbackInvoker(private val state: DeliveryScreen) : () -> Unit {
    /**
     * Runs the screen's onShown, if one is set.
     */
    override fun invoke() {
        val onShown = state.onShown
        if (onShown != null) {
            onShown()
        }
    }
}
