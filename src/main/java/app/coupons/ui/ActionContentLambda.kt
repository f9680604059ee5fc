/*
 * Composable content object holding a modifier, an input field model and a click callback, which
 * it renders as CouponLabel with the callback passed as onDone.
 */
package app.coupons.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.toolbar.InputFieldModel

class ActionContentLambda(
    private val modifier: Modifier,
    private val model: InputFieldModel,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CouponLabel(
            modifier = modifier,
            field = model,
            onDone = onClick
        )
    }
}
