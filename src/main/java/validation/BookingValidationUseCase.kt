package validation

import app.booking.placement.BookingPlacementState
import app.booking.usecase.CancelRequestUseCase
import app.configuration.ConfigurationRepository
import app.domain.repository.DeliveryRepository
import app.error.AppError
import booking.model.DomainOffer
import booking2.BookingRepositoryImpl
import state.Status

/**
 * Checks the booking in progress against the app's configuration before its fleets are loaded,
 * from the process-wide booking repository and the remote configuration. The offer screen sets and
 * clears the offer of the booking in progress through it.
 */
class BookingValidationUseCase(
    private val bookingRepository: BookingRepositoryImpl,
    private val configurationRepository: ConfigurationRepository,
    private val bookingStore: DeliveryRepository,
) : CancelRequestUseCase {

    /** Makes [offer] the chosen offer of the booking in progress; null clears the choice. */
    override suspend fun execute(offer: DomainOffer?): Status = saveOffer(offer)

    /** Saves [offer] as the offer of the booking in progress; an error without one. */
    override suspend fun saveOffer(offer: DomainOffer?): Status {
        val booking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> return Status.Error(AppError("No booking in progress"))
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
        booking.offer = offer
        // the repository hands out a copy of the booking: the store keeps the offer
        return bookingStore.getFleetInfo(booking)
    }
}
