/*
 * Composable content object holding the full state of the favourites screen, which it forwards
 * unchanged to FavouriteContent when invoked, so that screen can be passed wherever a no-argument
 * composable is expected.
 */
package app.coupons.ui

import androidx.compose.runtime.Composable
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import coupon.cell.CouponCell as CouponCellModel

class CouponListRecomposeLambda(
    private val isLoading: Boolean,
    private val isContent: Boolean,
    private val isError: Boolean,
    private val toolbarState: ToolbarModel,
    private val inputState: InputFieldModel,
    private val buttonState: PrimaryButtonModel,
    private val items: List<CouponCellModel>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FavouriteContent(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbarState = toolbarState,
            inputState = inputState,
            buttonState = buttonState,
            items = items
        )
    }
}
