/*
 * Maps any coupon service error to the invalid promo code dialog, ignoring its contents.
 */
package app.coupon.list

import app.error.AppError
import com.belronex.passengerapp.DialogEvent
import com.belronex.passengerapp.PromoCodeInvalidError

internal object CouponServiceError01Mapper : Function1<AppError, DialogEvent> {
    override operator fun invoke(p1: AppError) =
        PromoCodeInvalidError
}
