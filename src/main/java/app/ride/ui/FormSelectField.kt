package app.ride.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.toolbar.InputFieldModel

/**
 * A form field whose value is picked from the choices that match what is typed (the card's
 * country): the text goes to the model's value change, which narrows the model's suggestions, and a
 * suggestion picked is sent the same way. It takes part in the form's focus order through
 * [focusRequester] and [nextFocusRequester]; leaving it reports the focus change to the model.
 */
@Composable
fun FormSelectField(
    modifier: Modifier = Modifier,
    model: InputFieldModel,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null,
) {
    FormInputTextFieldWithActions(
        modifier = modifier,
        enabled = model.isEnabled,
        model = model,
        keyboardOptions = keyboardOptions,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
    )
}
