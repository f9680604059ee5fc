/*
 * States of a check: idle, loading, done, or failed, with pairing failures kept apart from other
 * errors.
 */
package app.result2

import app.error.AppError

sealed class CheckResult {
    object Idle : CheckResult()
    data class Error(val error: AppError? = null) : CheckResult()
    data class PairingError(val error: AppError? = null) : CheckResult()
    object Loading : CheckResult()
    object Done : CheckResult()
}
