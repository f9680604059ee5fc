/*
 * Keyboard action callback that ignores its KeyboardActionScope and forwards the action to the
 * primary button model's onClick.
 */
package app.tips3

import androidx.compose.foundation.text.KeyboardActionScope
import app.toolbar.PrimaryButtonModel

class CustomTipDismissHandler(
    private val viewModel: PrimaryButtonModel,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        viewModel.onClick()
    }
}
