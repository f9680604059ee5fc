package app.toolbar

import androidx.compose.ui.text.input.VisualTransformation
import addcard.NoOpDismissAction
import evlarel.IconModel

/**
 * Every field has a default, so callers set only what they need; callbacks default to shared no-op
 * objects rather than null, so they can be invoked without a check.
 */
data class InputFieldModel(
    val title: String? = null,
    val subtitle: String? = null,
    val value: String? = null,
    val hint: String? = null,
    val maxCount: Int? = null,
    val tag: Any? = null,
    val errorText: String? = null,
    val isFocused: Boolean = false,
    val isEnabled: Boolean = true,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val onValueChange: (String, Any?) -> Unit = NoOpStringCallback,
    val onFocusChange: (Boolean, Any?) -> Unit = NoOpBooleanCallback,
    val suggestions: List<String> = emptyList(),
    val trailingIcon: IconModel? = null,
    val onClick: (() -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onDismissSuggestions: () -> Unit = NoOpDismissAction,
    /** Runs when the trailing icon is tapped; null leaves the icon without an action. */
    val onTrailingIconClick: (() -> Unit)? = null,
    /** Whether the form needs this field filled in before it can be sent. */
    val isRequired: Boolean = false,
    /** The caption shown above the field by the form layouts; null shows none. */
    val label: String? = null,
) {
    /** [onFocusChange] for this field, with its [tag] (the model itself when it has none). */
    val onFocusChanged: (Boolean) -> Unit
        get() = { focused -> onFocusChange(focused, key) }

    /** The key this field's callbacks report it by: its [tag], the model itself when it has none. */
    val key: Any
        get() = tag ?: this
}
