/*
 * Holds the input field and add button for the coupon-entry cell.
 */
package coupon.cell

import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel

data class CouponAddCellModel(
    override val id: String? = null,
    val inputModel: InputFieldModel,
    val addModel: PrimaryButtonModel
) : CouponCell
