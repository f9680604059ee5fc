/*
 * Turns text field updates into plain strings, dropping selection and composition data and passing
 * on only the annotated string's text.
 */
package app.tips3

import androidx.compose.ui.text.input.TextFieldValue

class TipTextChangeHandler(
    private val onValueChange: (String) -> Unit,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        onValueChange(value.annotatedString.text)
    }
}
