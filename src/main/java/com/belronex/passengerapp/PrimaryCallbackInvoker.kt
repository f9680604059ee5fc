package com.belronex.passengerapp

class PrimaryCallbackInvoker(private val state: DeliveryScreen) : () -> Unit {
    /**
     * Runs the screen's onTertiary, if one is set.
     */
    override fun invoke() {
        val onTertiary = state.onTertiary
        if (onTertiary != null) {
            onTertiary()
        }
    }
}
