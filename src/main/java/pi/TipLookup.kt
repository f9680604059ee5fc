package pi

import app.booking.placement.BookingPlacementState
import app.error.AppError
import app.onboarding.source.OnboardingProfileSource
import app.tip2.Tip
import bookingstate.BookingRepository
import state.Result

/**
 * The tip that the booking being ridden already carries, for the tip sheet to start from. The
 * booking is read from the placement state on every call, so a refresh is always fresh. A booking
 * that is not placed yet, or carries no tip, answers a failure; the sheet then starts from an
 * empty percentage tip.
 */
class TipLookup(
    private val bookingRepository: BookingRepository
) : OnboardingProfileSource {

    override suspend fun fetchProfile(forceRefresh: Boolean): Result<Tip> =
        when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.PlacedBooking ->
                state.domainBooking.tip?.let { Result.Success(it) }
                    ?: Result.Failure(AppError(message = "The booking carries no tip"))
            is BookingPlacementState.NotPlacedBooking, BookingPlacementState.Idle ->
                Result.Failure(AppError(message = "No placed booking to read the tip of"))
        }
}
