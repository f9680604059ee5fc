package addcard

import androidx.compose.ui.platform.r4_2
import app.toolbar.PrimaryButtonModel

class NavigateBackAction(
    private val toolbar: r4_2?,
    private val skipButton: PrimaryButtonModel,
) : () -> Unit {
    override fun invoke() {
        // The toolbar hook runs before the skip button's click handler, and a null toolbar skips
        // only that first step.
        toolbar?.b()
        skipButton.onClick()
    }
}
