package prebooking

import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
import app.error.AppError
import bookingstate.BookingRepository
import booking.model.DomainBooking
import com.belronex.core.domain.model.address.DomainAddress
import state.Status

/**
 * Puts the address chosen while editing a prebooking in as the booking's via stop, and stores the
 * changed booking as the session's current booking.
 */
class UpdatePrebookingViaUseCase(
    private val bookingRepository: BookingRepository,
    private val bookingActionUseCase: BookingActionUseCase,
) {

    /**
     * An error status when there is no booking being edited. The chosen address becomes the only
     * via stop; a null address leaves the booking without one. The stored booking is a copy, so the
     * booking held before stays unchanged.
     */
    suspend fun selectAddress(address: DomainAddress?): Status {
        val booking: DomainBooking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.PlacedBooking -> state.domainBooking
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.Idle -> return Status.Error(AppError("No booking to update."))
        }
        return bookingActionUseCase.execute(booking.copy(vias = listOfNotNull(address)))
    }
}
