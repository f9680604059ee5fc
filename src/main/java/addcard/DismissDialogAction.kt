/*
 * Builds a callback that hides the soft keyboard, if a controller exists, before running the
 * dialog button's click.
 */
package addcard

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.toolbar.PrimaryButtonModel

fun dismissFromDialog(focusManager: SoftwareKeyboardController?, dialog: PrimaryButtonModel) = object : () -> Unit {
    override fun invoke() {
        focusManager?.hide()
        dialog.onClick()
    }
}
