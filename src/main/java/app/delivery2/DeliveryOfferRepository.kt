package app.delivery2

import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
import app.util.toLowerCaseLanguageTag
import booking.model.ServiceType
import booking.service.FleetService
import coverage.CoverageNetworkDataSource
import java.util.Locale
import mirito.MiriToUseCase
import offer.OfferResult
import state.Result

/**
 * The delivery offer for the order being put together ([FetchOfferCoroutine]): none where its
 * pickup lies outside the served area, unavailable where no fleet makes a delivery offer from it
 * (or there is no pickup yet), available otherwise: the first offer is then chosen for the booking
 * with its fare ([fares]), which the form shows. Until a drop-off is set, the fleets are asked for
 * a delivery that starts and ends at the pickup.
 */
class DeliveryOfferRepository(
    private val bookings: bookingstate.BookingRepository,
    private val coverage: CoverageNetworkDataSource,
    private val fleets: FleetService,
    private val fares: MiriToUseCase,
    private val bookingUpdater: BookingActionUseCase,
) {
    suspend fun getOffer(): OfferResult {
        val booking = when (val state = bookings.getPlacementState()) {
            is BookingPlacementState.PlacedBooking -> state.domainBooking
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            BookingPlacementState.Idle -> null
        }
        val pickup = booking?.pickup?.coordinates ?: return OfferResult.Unavailable
        val covered = coverage.getCoverage(pickup.latitude, pickup.longitude)
        if (covered is Result.Success && !covered.data) return OfferResult.NoCoverage
        val dropOff = booking.destination?.coordinates ?: pickup
        val offers = fleets.fetchFleets(ServiceType.DELIVERY, pickup, dropOff, null, Locale.getDefault().toLowerCaseLanguageTag())
        val offer = (offers as? Result.Success)?.data?.fleets?.firstNotNullOfOrNull { it.offers.firstOrNull() }
            ?: return OfferResult.Unavailable
        val fare = (fares.fetchFare(booking.copy(offer = offer)) as? Result.Success)?.data
        bookingUpdater.execute(booking.copy(offer = offer, fare = fare))
        return OfferResult.Available
    }
}
