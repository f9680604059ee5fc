/*
 * Composable content object that renders CouponList with the stored coupons followed by a single
 * add cell built from the promo code input and add button models.
 */
package app.coupons.ui

import androidx.compose.runtime.Composable
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import coupon.cell.CouponAddCellModel
import coupon.cell.CouponCell as CouponCellModel

class CouponListLambda(
    private val coupons: List<CouponCellModel>,
    private val promoCodeModel: InputFieldModel,
    private val addButtonModel: PrimaryButtonModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A fresh copy on each invocation, so appending leaves the caller's list unchanged; with
        // no coupons the list holds only the add cell.
        val cells: MutableList<CouponCellModel> = coupons.toMutableList()
        cells.add(
            CouponAddCellModel(
                inputModel = promoCodeModel,
                addModel = addButtonModel
            )
        )
        CouponList(coupons = cells)
    }
}
