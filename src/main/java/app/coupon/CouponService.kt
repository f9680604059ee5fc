package app.coupon

import com.belronex.core.data.model.coupon.CouponRequestBody
import coupon.Coupon
import state.Result

/**
 * The backend's coupon operations.
 */
interface CouponService {
    /**
     * Redeems the code in [couponRequestBody] for the user; the coupons it adds, or the backend's
     * error (its code tells an unknown, expired or already used code apart).
     */
    suspend fun applyCoupon(couponRequestBody: CouponRequestBody): Result<Coupon>
}
