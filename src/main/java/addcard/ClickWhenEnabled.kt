/*
 * A reusable keyboard-action function object: it runs onClick only while the button model is
 * enabled, the same guard used by the inline Done handler.
 */
package addcard

import androidx.compose.foundation.text.KeyboardActionScope
import app.toolbar.PrimaryButtonModel

public class ClickWhenEnabled(
    model: PrimaryButtonModel,
    onClick: () -> Unit
) : (KeyboardActionScope) -> Unit {
    public val model: PrimaryButtonModel = model
    public val onClick: () -> Unit = onClick

    public override fun invoke(it: KeyboardActionScope) {
        if (this.model.isEnabled) {
            this.onClick.invoke()
        }
    }
}
