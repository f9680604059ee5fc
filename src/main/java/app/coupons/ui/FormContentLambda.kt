/*
 * Composable content object that renders a Divider with the stored modifier, passing the primary
 * button model as its shape argument.
 */
package app.coupons.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.toolbar.PrimaryButtonModel

class FormContentLambda(
    private val modifier: Modifier,
    private val state: PrimaryButtonModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Divider(
            modifier = modifier,
            shape = state
        )
    }
}
