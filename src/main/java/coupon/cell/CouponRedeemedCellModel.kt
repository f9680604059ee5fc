/*
 * Wraps a banner model as the coupon cell for a redeemed coupon.
 */
package coupon.cell

import app.toolbar.BannerModel

data class CouponRedeemedCellModel(
    override val id: String? = null,
    val cell: BannerModel
) : CouponCell
