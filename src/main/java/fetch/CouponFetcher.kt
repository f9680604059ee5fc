package fetch

import app.booking.placement.BookingPlacementState
import app.error.AppError
import bookingstate.BookingRepository
import extras.BookingExtras
import state.Result

/**
 * The coupons an offer's coupon list starts from: the coupon applied to the booking being put
 * together ([BookingCoupons.selection]) and the coupons it can list ([BookingCoupons.items]).
 * Coupons the passenger adds with a code join the list as the list applies them.
 */
class CouponFetcher(private val bookingRepository: BookingRepository) {

    /**
     * A Failure when no booking is being put together, since there is no offer to apply a
     * coupon to.
     */
    suspend fun fetchCoupons(): Result<BookingCoupons> =
        when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.NotPlacedBooking -> {
                val applied = state.domainBooking.coupon
                Result.Success(BookingCoupons(applied, listOfNotNull(applied)))
            }
            is BookingPlacementState.PlacedBooking ->
                Result.Failure(AppError("The booking is already placed"))
            BookingPlacementState.Idle ->
                Result.Failure(AppError("No booking is being put together"))
        }
}

/**
 * The coupon applied to a booking, if any, and the coupons listed beside it.
 */
data class BookingCoupons(
    val selection: BookingExtras?,
    val items: List<BookingExtras>,
)
