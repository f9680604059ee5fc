/*
 * Pairs a coupon's display cell with a redeem button that may be absent.
 */
package coupon.cell

import app.toolbar.PrimaryButtonModel
import evlarel.CellModel

data class CouponAddedCellModel(
    override val id: String?,
    val cell: CellModel,
    val redeemModel: PrimaryButtonModel?
) : CouponCell
