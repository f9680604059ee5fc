package app.coupon

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.CouponRequestBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CouponApi {
    /**
     * The coupons held by the signed-in user.
     */
    @GET("v1/coupons/me")
    suspend fun getCoupons(): Response<List<Coupon>>

    /**
     * Redeems the code of the body for the signed-in user; the body of the answer is the coupons
     * the code adds. An unknown, expired or already used code is refused with the backend's error.
     */
    @POST("v1/coupons")
    suspend fun applyCoupon(@Body couponRequestBody: CouponRequestBody): Response<List<Coupon>>
}
