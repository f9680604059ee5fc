/*
 * Contract for applying a coupon code and getting back a Coupon wrapped in a Result.
 */
package coupon

import state.Result

interface CouponRepository {

    suspend fun applyCoupon(code: String): Result<Coupon>
}
