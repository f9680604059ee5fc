package redeem

import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
import app.error.AppError
import bookingstate.BookingRepository
import extras.BookingExtras
import state.Status

/**
 * Applies a coupon to the booking being put together, or takes it off with null, and stores the
 * booking through the booking action use case.
 */
class Redeemer(
    private val bookingRepository: BookingRepository,
    private val bookingActionUseCase: BookingActionUseCase,
) {

    /**
     * The outcome of storing the booking; an error when no booking is being put together.
     */
    suspend fun redeem(coupon: BookingExtras?): Status {
        val state = bookingRepository.getPlacementState()
        if (state !is BookingPlacementState.NotPlacedBooking) {
            return Status.Error(AppError("No booking to apply a coupon to"))
        }
        val booking = state.domainBooking
        booking.coupon = coupon
        return bookingActionUseCase.execute(booking)
    }
}
