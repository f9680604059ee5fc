/*
 * Composable row content for a primary button built from an InputFieldModel, with a trailing icon
 * taken from that model.
 */
package app.ride.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.toolbar.InputFieldModel

class ButtonContent(
    private val title: String?,
    private val subtitle: String?,
    private val model: InputFieldModel,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val flags: Int,
    private val onButtonClicked: (String, Any?) -> Unit
) {
    @Composable
    operator fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Null title and subtitle become empty strings, and busy is true whenever the model
        // carries an onClick; the click handler and trailing icon both wrap the same model.
        primaryButtonDefault(
            title ?: "",
            subtitle ?: "",
            FieldClickHandler(onButtonClicked, model),
            enabled = enabled,
            selected = selected,
            fill = false,
            busy = model.onClick != null,
            trailingIcon = InputFieldLabel(model)
        )
    }
}
