package app.mappers

import app.booking.mapping.toBookingLocation
import app.booking.mapping.toBookingLocations
import app.util.toLegacyDate
import booking.model.DomainBooking
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.fare.FetchFareRequestBody

/**
 * Builds the fare request for the offer chosen on a booking: its offer, the route (pickup, stops,
 * destination), the pickup time and the pairing intent, each left out when the booking has none.
 * A booking without a destination is asked for with an empty destination, which the backend
 * answers with an error rather than a fare.
 */
fun mapToOfferFareRequestBody(booking: DomainBooking): FetchFareRequestBody =
    FetchFareRequestBody(
        offerId = booking.offer?.id,
        origin = booking.pickup.toBookingLocation(labelAddedByUser = booking.originLabelWasAddedByUser),
        destination = booking.destination.toBookingLocation(labelAddedByUser = false) ?: BookingLocation(),
        waypoints = booking.vias.toBookingLocations(),
        pickupTime = booking.pickupDate?.toLegacyDate(),
        pairingIntentId = booking.pairingIntentId
    )
