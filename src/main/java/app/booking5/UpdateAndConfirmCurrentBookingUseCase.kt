/*
 * Stores a booking through BookingActionUseCase and maps the returned Status onto a Result. Empty
 * counts as a successful store. Error becomes a Failure with a fixed message, and the underlying
 * error is not passed on.
 */
package app.booking5

import app.booking2.BookingConfirmer
import app.booking4.BookingActionUseCase
import app.error.AppError
import booking.model.DomainBooking
import state.Result
import state.Status

class UpdateAndConfirmCurrentBookingUseCase(
    private val updater: BookingActionUseCase,
    private val confirmer: BookingConfirmer
) : CurrentBookingUpdater {

    /**
     * Confirmation runs only after a successful store, and the Success carries the booking
     * returned by the confirmer, not the argument. A failed confirm becomes a Failure with its own
     * fixed message.
     */
    override suspend fun updateBookingInMemoryAndConfirmIt(booking: DomainBooking): Result<DomainBooking> =
        when (updater.execute(booking)) {
            is Status.Empty -> when (val result = confirmer.confirm()) {
                is Result.Success -> Result.Success(result.data)
                is Result.Failure -> Result.Failure(AppError("Failed to confirm booking"))
            }
            is Status.Error -> Result.Failure(AppError("Unable to update booking before confirming"))
        }

    /**
     * On success, returns the same booking that was passed in.
     */
    override suspend fun updateCurrentBookingInMemory(booking: DomainBooking): Result<DomainBooking> =
        when (updater.execute(booking)) {
            is Status.Empty -> Result.Success(booking)
            is Status.Error -> Result.Failure(AppError("Unable to update booking in memory"))
        }
}
