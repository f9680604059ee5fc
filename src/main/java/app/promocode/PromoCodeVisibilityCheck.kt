package app.promocode

import state.Result

/**
 * Tells whether the promo code entry points are shown.
 */
interface PromoCodeVisibilityCheck {
    /**
     * Success with true when promo codes are shown, false when they are hidden.
     */
    suspend fun shouldShow(): Result<Boolean>
}
