/*
 * A save callback that hides the software keyboard when a controller exists, then runs the save
 * button model's own onClick.
 */
package app.renvonix

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.toolbar.PrimaryButtonModel

internal class KeyboardHideAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val saveButtonState: PrimaryButtonModel
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        saveButtonState.onClick()
    }
}
