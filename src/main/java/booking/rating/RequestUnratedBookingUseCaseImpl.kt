/*
 * Decides whether to prompt for a rating of the latest booking, keeping the last prompted booking
 * id in preference storage. shouldShow fetches the latest booking and returns it as Success only
 * when its id differs from the stored one. markShown writes that id, so later shouldShow calls
 * return Failure until the latest booking has another id. Fetch errors, a missing id and an
 * already seen booking all come back as Failure with different messages.
 */
package booking.rating

import booking.model.DomainBooking
import booking2.BookingRepository
import app.error.AppError
import app.storage.PreferenceStorage as Storage
import state.Result
import usecase.RequestUnratedBookingUseCase

public class RequestUnratedBookingUseCaseImpl(
    private val storage: Storage,
    private val bookingRepository: BookingRepository,
) : RequestUnratedBookingUseCase {

    override suspend fun markShown(booking: DomainBooking) {
        // A booking without an id is not recorded, since shouldShow compares by id.
        val id = booking.bookingId ?: return
        storage.putString(LAST_SEEN_RATING_BOOKING_ID, id, null)
    }

    override suspend fun shouldShow(): Result<DomainBooking> {
        val booking = when (val result = bookingRepository.getLatestBooking()) {
            is Result.Success -> result.data
            is Result.Failure -> return Result.Failure(AppError("Error fetching bookings."))
        }

        val id = booking.bookingId ?: return Result.Failure(AppError("Missing booking id."))

        // The prompt is shown unless this booking id was already recorded as seen.
        val shouldShow = !when (val lastRecord = storage.getString(LAST_SEEN_RATING_BOOKING_ID, null)) {
            is Result.Success -> lastRecord.data == id
            is Result.Failure -> false
        }

        return when (shouldShow) {
            true -> Result.Success(booking)
            false -> Result.Failure(AppError("Should not show prompt."))
        }
    }

    public companion object {
        private const val LAST_SEEN_RATING_BOOKING_ID = "LAST_SEEN_RATING_BOOKING_ID"
    }

    /** The bookings this check reads, from which a rating screen takes the ride it rates. */
    public val bookings: BookingRepository get() = bookingRepository
}
