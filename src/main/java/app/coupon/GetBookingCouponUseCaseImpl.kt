/*
 * Reads the repository's current placement state and takes the coupon, or the pickup date, from
 * the booking whether it is placed or not. The value is wrapped in Result.Success. The Idle state
 * and a booking that lacks the value both end in a Result.Failure carrying an AppError.
 */
package app.coupon

import extras.BookingExtras
import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl
import app.booking.placement.BookingPlacementState
import app.error.AppError
import state.Result
import java.time.ZonedDateTime

class GetBookingCouponUseCaseImpl(repository: BookingRepositoryImpl) :
    GetBookingCouponUseCase {

    /**
     * Typed as the BookingRepository interface even though the constructor takes the concrete
     * implementation.
     */
    private val couponRepository: BookingRepository

    init {
        couponRepository = repository
    }

    /**
     * Idle maps to null, so it shares the elvis Failure branch with a booking whose coupon is
     * null. The repository is queried again on every call.
     */
    override suspend fun getCoupon(): Result<BookingExtras> =
        when (val placementState = couponRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> null
            is BookingPlacementState.PlacedBooking -> placementState.domainBooking.coupon
            is BookingPlacementState.NotPlacedBooking -> placementState.domainBooking.coupon
        }?.let { coupon -> Result.Success(coupon) }
            ?: Result.Failure(AppError("No coupon available for current booking"))

    /** The pickup date of the current booking, placed or not; a failure when idle or unscheduled. */
    suspend fun getDate(): Result<ZonedDateTime> =
        when (val placementState = couponRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> null
            is BookingPlacementState.PlacedBooking -> placementState.domainBooking.pickupDate
            is BookingPlacementState.NotPlacedBooking -> placementState.domainBooking.pickupDate
        }?.let { date -> Result.Success(date) }
            ?: Result.Failure(AppError("No pickup date for current booking"))
}
