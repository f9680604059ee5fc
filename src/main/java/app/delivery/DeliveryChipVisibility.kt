package app.delivery

import state.Result

/**
 * Decides whether the pickup screen offers its delivery chip, and for which kind of delivery [T];
 * a failure hides the chip.
 */
interface DeliveryChipVisibility<T> {
    suspend fun shouldShow(): Result<T>
}
