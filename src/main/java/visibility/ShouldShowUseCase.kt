package visibility

import state.Result

/**
 * Tells whether a feature's entry point is shown.
 */
interface ShouldShowUseCase {
    /**
     * Success with true when the entry point is shown, false when it is hidden.
     */
    suspend fun shouldShow(): Result<Boolean>
}
