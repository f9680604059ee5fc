/*
 * Maps any coupon service error to the already-applied promo code dialog, ignoring its contents.
 */
package app.coupon.list

import app.error.AppError
import com.belronex.passengerapp.DialogEvent
import com.belronex.passengerapp.PromoCodeAlreadyAppliedError

object CouponServiceError02Mapper : Function1<AppError, DialogEvent> {
    override operator fun invoke(p1: AppError) =
        PromoCodeAlreadyAppliedError
}
