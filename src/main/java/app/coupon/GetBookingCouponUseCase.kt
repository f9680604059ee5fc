/*
 * Declares the contract for reading the current booking's coupon.
 */
package app.coupon

import extras.BookingExtras
import state.Result

interface GetBookingCouponUseCase {
    suspend fun getCoupon(): Result<BookingExtras>
}
