package coupon

import com.belronex.core.data.model.coupon.Coupon

/**
 * Applies a coupon code and returns the coupon or a failure.
 */
interface CouponRepository {

    suspend fun applyCoupon(code: String): Result<Coupon>
}
