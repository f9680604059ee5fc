package app.pairing4

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import pairing.PairingIntent
import state.Result
import state.Status

/**
 * Creates, updates and reads pairings.
 */
interface PairingRepository {

    /**
     * Gets all pairings for the given dispatch.
     */
    suspend fun fetchPairingInfos(dispatchId: String): Result<List<DomainPairingInfo>>

    /**
     * Gets the pairing state for the given dispatch.
     */
    suspend fun fetchPairingState(dispatchId: String): Status

    /**
     * Create a new pairing given the booking Id and driver Id.
     */
    suspend fun createPairing(bookingId: String, driverId: String): Result<PairingIntent>

    /**
     * Update a pairing given the booking Id and the pairing intent Id.
     */
    suspend fun updatePairing(bookingId: String, intentId: String): Result<PairingIntent>
}
