package app.tips3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import app.toolbar.PrimaryButtonModel

/**
 * The custom tip's amount entry: the tip field beside its submit button ([SubmitBar]); each edit
 * reaches [onValueChange] as the field's plain text.
 *
 * @param[submitButton] The submit button beside the field.
 * @param[textState] The field's current text and selection.
 * @param[onValueChange] Receives the edited text.
 */
@Composable
fun CustomTipEntrySection(
    submitButton: PrimaryButtonModel,
    textState: TextFieldValue,
    onValueChange: (String) -> Unit,
) {
    SubmitBar(
        submitButton = submitButton,
        tipFieldValue = textState,
        onValueChange = TipTextChangeHandler(onValueChange),
    )
}
