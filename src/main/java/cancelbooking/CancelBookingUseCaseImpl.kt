package cancelbooking

import app.booking.data.OfferStore
import app.booking.placement.BookingPlacementState
import app.error.AppError
import booking.model.DomainBookingCancelRequest
import booking2.BookingRepository
import cancellation.CancelBookingUseCase
import state.Status

/**
 * Asks the backend to cancel the booking with the given id. The offer screen reads through it
 * whether notes were added to the booking in progress.
 */
class CancelBookingUseCaseImpl(
    private val bookingRepository: BookingRepository
) : CancelBookingUseCase, OfferStore {

    override suspend fun cancel(bookingId: String): Status =
        bookingRepository.cancelBooking(DomainBookingCancelRequest(bookingId))

    /** [Status.Empty] when the booking in progress has notes; [Status.Error] otherwise. */
    override suspend fun load(): Status {
        val booking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> null
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
        return if (booking?.notes.isNullOrBlank()) Status.Error(AppError("No notes added")) else Status.Empty
    }
}
