/*
 * Request body that carries only a coupon code, which may be null.
 */
package com.belronex.core.data.model.coupon

data class CouponRequestBody(
    val code: String? = null
)
