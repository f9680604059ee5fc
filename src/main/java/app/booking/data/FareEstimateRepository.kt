package app.booking.data

import booking.model.DomainOffer
import domain.fare.Fare
import java.time.ZonedDateTime
import state.Result

/**
 * What the offer screen needs about the price and time of the ride being booked.
 */
interface FareEstimateRepository {
    /**
     * The pickup time chosen for the booking; null data when it is booked for now.
     */
    suspend fun fetchDate(): Result<ZonedDateTime?>

    /**
     * The fare estimated for [offer]; null when none could be fetched.
     */
    suspend fun getFare(offer: DomainOffer): Fare?
}
