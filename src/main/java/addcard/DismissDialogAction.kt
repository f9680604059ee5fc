package addcard

import androidx.compose.ui.platform.r4_2
import app.toolbar.PrimaryButtonModel

/**
 * Clears focus first when a focus manager is given, then runs the dialog button's click.
 */
fun dismissFromDialog(focusManager: r4_2?, dialog: PrimaryButtonModel) = object : () -> Unit {
    override fun invoke() {
        focusManager?.b()
        dialog.onClick()
    }
}
