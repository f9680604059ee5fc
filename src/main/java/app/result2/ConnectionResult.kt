/*
 * States of a connection attempt, like CheckResult but with no completed state.
 */
package app.result2

import app.error.AppError

sealed class ConnectionResult {
    object Idle : ConnectionResult()
    data class Error(val error: AppError? = null) : ConnectionResult()
    data class PairingError(val error: AppError? = null) : ConnectionResult()
    object Loading : ConnectionResult()
}
