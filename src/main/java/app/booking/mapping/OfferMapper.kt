package app.booking.mapping

import app.booking.model.FleetType
import app.booking.model.VehicleType
import booking.model.DomainOffer
import com.belronex.core.data.model.offer.Offer

/**
 * Turns the offers of the offers API into the app's [DomainOffer]s and reads a fleet's type.
 */
object OfferMapper {

    /**
     * The domain form of [offer]; an offer without an id gives null, so that the fleet drops it.
     */
    fun map(offer: Offer): DomainOffer? {
        val id = offer.id?.takeIf { it.isNotBlank() } ?: return null
        val properties = offer.properties
        return DomainOffer(
            id = id,
            name = properties?.name.orEmpty(),
            seats = properties?.seats ?: 0,
            vehicleType = mapVehicleType(offer.vehicleType),
            alias = properties?.alias,
            eta = offer.eta,
            fleetId = offer.fleetId,
            fleetName = properties?.companyName,
            iconUrl = properties?.iconUrl,
            isBookingFeeApplied = offer.isBookingFeeApplied ?: false,
            description = properties?.description,
            isFeatured = offer.isFeatured ?: false,
        )
    }

    /** A fleet whose wire type is "partner" is a [FleetType.PARTNER] fleet; any other is standard. */
    fun mapFleetType(fleetType: String?): Int =
        if (fleetType.equals("partner", ignoreCase = true)) FleetType.PARTNER else FleetType.STANDARD

    /** An "accessible" vehicle is [VehicleType.ACCESSIBLE]; any other is standard. */
    private fun mapVehicleType(vehicleType: String?): Int =
        if (vehicleType.equals("accessible", ignoreCase = true)) VehicleType.ACCESSIBLE else VehicleType.STANDARD
}
