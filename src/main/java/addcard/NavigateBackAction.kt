/*
 * Click action that hides the software keyboard when a controller is present, then runs the skip
 * button's click handler.
 */
package addcard

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.toolbar.PrimaryButtonModel

class NavigateBackAction(
    private val toolbar: SoftwareKeyboardController?,
    private val skipButton: PrimaryButtonModel,
) : () -> Unit {
    override fun invoke() {
        toolbar?.hide()
        skipButton.onClick()
    }
}
