package app.coupon

import app.booking.mapping.toMonetaryAmount
import app.coupon.list.CouponProvider
import app.error.AppError
import app.image.ErrorMapper
import app.util.ApiCaller
import app.util.ApiResult
import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.CouponRequestBody
import extras.BookingExtras
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import state.Result
import state.Result.Failure
import state.Result.Success

/**
 * The user's coupons on the backend: redeeming a code ([CouponService]) and loading the coupons the
 * user holds ([CouponProvider]), both as the coupon list shows them.
 */
class CouponNetworkDataSource(
    private val couponApiProvider: ApiCaller<CouponApi>
) : CouponService, CouponProvider {

    override suspend fun applyCoupon(couponRequestBody: CouponRequestBody): Result<coupon.Coupon> {
        // The backend's error keeps its code, which the coupon list turns into its own dialogs.
        return when (val coupons = couponApiProvider.safeExecute { couponApiProvider.service.applyCoupon(couponRequestBody) }) {
            is ApiResult.Success -> coupons.data?.let {
                Success(it.map { coupon -> coupon.toBookingExtras() })
            } ?: Failure(AppError("network error - unexpected null response body"))
            is ApiResult.Failure -> Failure(ErrorMapper.toAppError(coupons.error))
            else -> Failure(AppError("network error - unable to apply coupon"))
        }
    }

    override suspend fun loadCoupons(): Result<List<BookingExtras>> {
        return when (val coupons = couponApiProvider.safeExecute { couponApiProvider.service.getCoupons() }) {
            is ApiResult.Success -> coupons.data?.let {
                Success(it.map { coupon -> coupon.toBookingExtras() })
            } ?: Failure(AppError("network error - unexpected null response body"))
            is ApiResult.Failure -> Failure(ErrorMapper.toAppError(coupons.error))
            else -> Failure(AppError("network error - unable to load coupons"))
        }
    }

    /**
     * A backend coupon as the app holds it: its code travels as the extra of the bookings that use
     * it; an expiry date the app cannot read is left out.
     */
    private fun Coupon.toBookingExtras(): BookingExtras =
        BookingExtras(
            id = id ?: code.orEmpty(),
            name = displayName ?: code,
            amount = discount?.toMonetaryAmount(),
            expiryDate = expirationDate?.let {
                try {
                    ZonedDateTime.parse(it)
                } catch (e: DateTimeParseException) {
                    null
                }
            },
            extras = listOfNotNull(code),
            fleetId = fleetId,
        )
}
