package booking.service

import booking.model.DomainFleets
import booking.model.ServiceType
import geo.Coordinates
import state.Result

/**
 * The fleets that can serve a trip of [ServiceType] between two points, each with the offers it
 * makes for that trip.
 */
interface FleetService {

    /**
     * [businessAccountId] limits the offers to those a business account may book; [lang] is the
     * language the offer names come back in. Both are left out of the request when null.
     */
    suspend fun fetchFleets(
        serviceType: ServiceType,
        pickup: Coordinates,
        destination: Coordinates,
        businessAccountId: String?,
        lang: String?,
    ): Result<DomainFleets>
}
