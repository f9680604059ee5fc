package app.toolbar

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * text defaults to a holder built by d1_2.H around an empty TextFieldValue; every nullable
 * callback must be checked before it is called.
 */
data class SearchItemCellModel(
    val text: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue()),
    val hint: String? = null,
    val tag: Any? = null,
    val isFocused: Boolean = false,
    val enabled: Boolean = true,
    val onTextChanged: ((TextFieldValue) -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onFocus: ((Any) -> Unit)? = null,
) {
    /** The value handed to [onFocus] when the field gains focus: its tag, or its text without one. */
    val focusValue: Any
        get() = tag ?: text.value.text
}
