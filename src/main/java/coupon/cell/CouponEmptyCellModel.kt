/*
 * Carries only the text shown by the empty coupon cell, plus an optional id.
 */
package coupon.cell

data class CouponEmptyCellModel(
    override val id: String? = null,
    val text: String
) : CouponCell
