/*
 * Defines a suspend call that looks up the pairing status for a post code.
 */
package app.pairing3

import app.result2.PairingStatus

interface PairingInfoUseCase {
    suspend fun fetchPairingInfo(postCode: String): PairingStatus
}
