/*
 * Loads delivery fleet offers for the booking currently held in the repository. fetchFleets reads
 * the placement state, picks out its booking and hands it to fetchFleetInfo. fetchFleetInfo needs
 * both pickup and destination coordinates before it calls the fleet service, then passes the
 * service response through mapFleetResult to get the app Result.
 */
package app.delivery.fleets

import app.payments.util.PairingIntentMapper.Companion.isBusinessAccount as requiresPaymentAuthorization
import app.payments.util.PairingIntentMapper.Companion.getBusinessAccountId2 as toPaymentKey
import app.booking.placement.BookingPlacementState
import app.error.AppError
import app.result.Result
import app.util.invokeWithNonNullPair
import app.util.toLowerCaseLanguageTag
import booking.model.DomainBooking
import booking.model.ServiceType
import java.util.Locale
import offer.network.FleetServiceImpl
import booking.service.FleetService
import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl

class FetchDeliveryFleetsUseCase(
    fleetRepository: BookingRepositoryImpl,
    fleetService: FleetServiceImpl,
) : FetchFleetsUseCase {

    /**
     * Kept as the interface types, so only BookingRepository and FleetService members are used
     * here.
     */
    private val fleetRepository: BookingRepository = fleetRepository
    private val fleetService: FleetService = fleetService

    override suspend fun fetchFleets(): Result {
        val placementStatus = fleetRepository.getPlacementState()

        // Only not-placed and placed states carry a booking; any other state gives null, which
        // fetchFleetInfo turns into the error result.
        val booking = when (placementStatus) {
            is BookingPlacementState.NotPlacedBooking -> placementStatus.domainBooking
            is BookingPlacementState.PlacedBooking -> placementStatus.domainBooking
            else -> null
        }
        return fetchFleetInfo(booking)
    }

    suspend fun fetchFleetInfo(
        booking: DomainBooking?,
    ): Result {
        // When invokeWithNonNullPair yields null, the elvis branch returns an error asking for
        // both points. A business account key is sent only if the payment method passes
        // requiresPaymentAuthorization, otherwise null; lang comes from the device default locale.
        return invokeWithNonNullPair(booking?.pickup?.coordinates, booking?.destination?.coordinates) { pickupCoordinates, destCoordinates ->
            val fleetStatus = fleetService.fetchFleets(
                serviceType = ServiceType.DELIVERY,
                pickup = pickupCoordinates,
                destination = destCoordinates,
                businessAccountId = booking?.paymentMethod?.takeIf { it.requiresPaymentAuthorization() }
                    ?.toPaymentKey(),
                lang = Locale.getDefault().toLowerCaseLanguageTag(),
            )
            mapFleetResult(fleetStatus)
        } ?: Result.Error(AppError("Pickup and Destination must both be set"))
    }
}
