package app.booking2

import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
import app.error.AppError
import booking.model.DomainBooking
import booking.model.DomainBookingConfirmRequest as BookingConfirmRequest
import state.Result
import state.Status

/**
 * Confirms the session's booking with the backend once its payment is authorized: the booking
 * the store holds is confirmed by its id through [confirmBookingCallback], and the confirmed
 * booking the backend returns is written back through the booking updater. Subclasses say which
 * backend call confirms; [confirmBookingSuspend] confirms an update of a booking by id.
 */
abstract class BaseConfirmBookingUseCase(
    private val currentBookingStore: bookingstate.BookingRepository,
    private val bookingUpdater: BookingActionUseCase
) : BookingConfirmer {

    abstract suspend fun confirmBookingSuspend(booking: BookingConfirmRequest): Status

    abstract suspend fun confirmBookingCallback(booking: BookingConfirmRequest): Result<DomainBooking>

    suspend fun confirmBooking(): Result<DomainBooking> {
        val booking = when (val state = currentBookingStore.getPlacementState()) {
            is BookingPlacementState.PlacedBooking -> state.domainBooking
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            BookingPlacementState.Idle -> null
        }
        val bookingId = booking?.bookingId
            ?: return Result.Failure(AppError("No booking to confirm"))
        val result = confirmBookingCallback(BookingConfirmRequest(bookingId))
        if (result is Result.Success) {
            bookingUpdater.execute(result.data)
        }
        return result
    }

    /** Confirms the booking the store holds, as [confirmBooking] does. */
    override suspend fun confirm(): Result<DomainBooking> = confirmBooking()
}
