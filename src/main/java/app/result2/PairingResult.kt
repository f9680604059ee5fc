/*
 * Outcome of a pairing step, with a PairingIntent on success and no idle or loading state.
 */
package app.result2

import app.error.AppError
import pairing.PairingIntent

sealed class PairingResult() {
    data class Success(val data: PairingIntent) : PairingResult()
    data class Error(val error: AppError? = null) : PairingResult()
    data class PairingError(val error: AppError? = null) : PairingResult()
}
