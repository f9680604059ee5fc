package app.coupon.list

import extras.BookingExtras
import state.Result

/**
 * Source of the coupons a coupon list shows; the list view model hands its load to it.
 */
interface CouponProvider {

    suspend fun loadCoupons(): Result<List<BookingExtras>>
}
