package yh

import booking.model.DomainOffer
import state.Result

/**
 * The offer currently chosen for the booking, as the vehicle list reads it.
 */
interface VehicleRepository {
    /** The current offer; [offerId] picks one by id, null asks for the one in force. */
    suspend fun getCurrentOffer(offerId: String?): Result<DomainOffer>
}
