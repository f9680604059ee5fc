/*
 * A keyboard-action callback that runs onSave only while the save button model reports isEnabled.
 * On a disabled form the key press does nothing.
 */
package app.renvonix

import androidx.compose.foundation.text.KeyboardActionScope
import app.toolbar.PrimaryButtonModel

internal class ConditionalActionLambda(
    private val saveButton: PrimaryButtonModel,
    private val onSave: () -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (saveButton.isEnabled) {
            onSave()
        }
    }
}
