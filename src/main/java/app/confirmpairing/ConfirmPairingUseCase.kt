package app.confirmpairing

import app.result2.PairingResult

/**
 * Pairs the rider with the driver's booking found by search: the booking reference and the fleet
 * of that booking open a pairing, whose code the rider then validates.
 */
interface ConfirmPairingUseCase {
    suspend fun confirmPairing(bookingReferenceId: String, fleetId: String): PairingResult
}
