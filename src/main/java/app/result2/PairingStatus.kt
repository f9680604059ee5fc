/*
 * Pairing lookup state: idle, success with a list of pairing infos that may be empty, or one of
 * two error kinds.
 */
package app.result2

import app.error.AppError
import com.belronex.core.domain.model.pairing.DomainPairingInfo

sealed class PairingStatus() {
    object Idle : PairingStatus()
    /**
     * An empty list still counts as Success.
     */
    data class Success(val data: List<DomainPairingInfo>) : PairingStatus()
    data class Error(val error: AppError? = null) : PairingStatus()
    data class PairingError(val error: AppError? = null) : PairingStatus()
}
