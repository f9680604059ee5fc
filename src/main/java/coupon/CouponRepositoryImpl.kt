/*
 * Applies a coupon by wrapping the code in a CouponRequestBody and handing it to the coupon
 * service.
 */
package coupon

import app.coupon.CouponService
import com.belronex.core.data.model.coupon.CouponRequestBody
import state.Result

class CouponRepositoryImpl(
    private val apiService: CouponService
) : CouponRepository {

    override suspend fun applyCoupon(code: String): Result<Coupon> {
        val requestBody = CouponRequestBody(code)
        // The service's Result goes straight back to the caller, with no mapping or error handling
        // added here.
        return apiService.applyCoupon(
            couponRequestBody = requestBody
        )
    }
}
