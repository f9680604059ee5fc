/*
 * Names the discount kinds; Gson maps COUPON to and from the JSON text "coupon".
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

enum class BookingPricingDiscountType {
    @SerializedName("coupon")
    COUPON,
}
