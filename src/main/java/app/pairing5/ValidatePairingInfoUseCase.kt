/*
 * Declares the contract for checking a pairing code against a pairing intent.
 */
package app.pairing5

import app.result2.CheckResult

interface ValidatePairingInfoUseCase {
    suspend fun validatePairingInfo(cryptogramInfo: String?, pairingIntentId: String?): CheckResult
}
