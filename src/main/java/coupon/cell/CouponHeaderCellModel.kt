/*
 * Wraps a header cell model as a coupon cell with an optional id.
 */
package coupon.cell

import evlarel.HeaderCellModel

data class CouponHeaderCellModel(
    override val id: String? = null,
    val cell: HeaderCellModel
) : CouponCell
