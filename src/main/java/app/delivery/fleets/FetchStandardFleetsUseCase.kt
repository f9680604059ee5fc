/*
 * Fetches the standard-service fleets for the booking currently held by the booking repository.
 * fetchFleets reads the placement state, turns an idle state into an error and otherwise passes
 * the booking to computeResultFromBooking. That method calls the fleet service with the route
 * coordinates, the locale and an optional business account id. A successful response is handed to
 * the fleet store before the response is mapped into the app-level Result.
 */
package app.delivery.fleets

import app.booking.placement.BookingPlacementState
import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl
import app.error.AppError
import offer.network.FleetServiceImpl
import booking.service.FleetService
import resolution.FleetRepository
import app.payments.util.PairingIntentMapper.Companion.getBusinessAccountId2 as pairingIntentIdOf
import app.payments.util.PairingIntentMapper.Companion.isBusinessAccount as requiresPairingIntent
import app.result.Result
import app.util.invokeWithNonNullPair
import app.util.toLowerCaseLanguageTag
import booking.model.DomainBooking
import booking.model.DomainFleets as Fleets
import booking.model.ServiceType
import state.Result as DataResult
import java.util.Locale

class FetchStandardFleetsUseCase(
    bookingRepository: BookingRepositoryImpl,
    private val fleetStore: FleetRepository,
    fleetService: FleetServiceImpl
) : FetchFleetsUseCase {

    /**
     * The concrete repository passed to the constructor is held only through its BookingRepository
     * interface, and the fleet service below likewise only through FleetService.
     */
    private val bookingRepository: BookingRepository = bookingRepository
    private val fleetService: FleetService = fleetService

    override suspend fun fetchFleets(): Result {

        val state = bookingRepository.getPlacementState()

        // Placed and not-placed bookings are handled the same way; only Idle, where no booking
        // exists, short-circuits with an error.
        return when (state) {
            is BookingPlacementState.Idle -> Result.Error(AppError("Failed to get current booking"))
            is BookingPlacementState.NotPlacedBooking -> computeResultFromBooking(state.domainBooking)
            is BookingPlacementState.PlacedBooking -> computeResultFromBooking(state.domainBooking)
        }
    }

    private suspend fun computeResultFromBooking(booking: DomainBooking): Result {
        // The device's default locale, turned into a lowercase language tag, is sent as the
        // response language.
        val locale = Locale.getDefault().toLowerCaseLanguageTag()
        val pickupCoordinates = booking.pickup?.coordinates
        val destinationCoordinates = booking.destination?.coordinates

        // If the helper yields null, the elvis fallback below returns the pickup-and-destination
        // error instead of a fleet result.
        return invokeWithNonNullPair(pickupCoordinates, destinationCoordinates) { pickup, destination ->
            // The pairing intent id is only sent for payment methods that require one
            val result = fleetService.fetchFleets(
                serviceType = ServiceType.STANDARD,
                pickup = pickup,
                destination = destination,
                businessAccountId = if (booking.paymentMethod?.requiresPairingIntent() == true) {
                    booking.paymentMethod?.pairingIntentIdOf()
                } else {
                    null
                },
                lang = locale
            )
            // Only successful responses reach the fleet store, so a failed fetch makes no store
            // call and is only mapped into an error.
            if (result is DataResult.Success<*>) {
                fleetStore.resolve(result.data as Fleets)
            }
            mapFleetResult(result)
        } ?: Result.Error(AppError("Pickup and Destination must both be set"))
    }

    /**
     * The booking whose route the fleets are fetched for, read for its addresses (pickup,
     * destination and vias); a failure when no booking is in progress.
     */
    suspend fun getAddresses(): DataResult<DomainBooking> =
        when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> DataResult.Error(AppError("Failed to get current booking"))
            is BookingPlacementState.NotPlacedBooking -> DataResult.Success(state.domainBooking)
            is BookingPlacementState.PlacedBooking -> DataResult.Success(state.domainBooking)
        }
}
