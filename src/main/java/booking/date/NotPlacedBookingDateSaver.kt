/*
 * Edits the pickup date of a booking that has not been placed yet. Both methods read the
 * repository's current placement state and act only when it is NotPlacedBooking. save writes the
 * date into that state's domain booking and passes the booking to the action use case, while
 * fetchDate reads the date back.
 */
package booking.date

import app.booking.placement.BookingPlacementState
import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl
import app.booking4.BookingActionUseCase
import app.booking4.BookingActionUseCaseImpl
import java.time.ZonedDateTime
import state.Result
import state.Status
import app.error.AppError

class NotPlacedBookingDateSaver(
    repository: BookingRepositoryImpl,
    useCase: BookingActionUseCaseImpl,
) : BookingDateSaver {
    private val repository: BookingRepository = repository
    private val useCase: BookingActionUseCase = useCase

    override suspend fun save(date: ZonedDateTime?): Status {
        val placement = repository.getPlacementState()
        if (placement is BookingPlacementState.NotPlacedBooking) {
            val booking = placement.domainBooking
            // A null date is written as it stands, so execute receives a booking with no pickup
            // date.
            booking.pickupDate = date
            return useCase.execute(booking)
        } else {
            // Any other placement state fails without error detail.
            return Status.Error(null)
        }
    }

    /** The pickup date of the booking in that placement state; a failure without one. */
    override suspend fun fetchDate(): Result<ZonedDateTime> =
        (repository.getPlacementState() as? BookingPlacementState.NotPlacedBooking)?.domainBooking?.pickupDate
            ?.let { Result.Success(it) }
            ?: Result.Failure(AppError("No pickup date"))
}
