package app.ride.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import app.toolbar.InputFieldModel

/**
 * A form field whose value is picked, not typed (the card's country): [model]'s value, or its
 * title, as a button that opens the choice through the model's click, with the model's trailing
 * icon. It takes part in the form's focus order through [focusRequester] and [nextFocusRequester];
 * nothing is typed into it, so [keyboardOptions] only describe the form's keyboard around it.
 */
@Composable
fun FormSelectField(
    modifier: Modifier = Modifier,
    model: InputFieldModel,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null,
) {
    FormInputDataFieldContent(
        modifier = modifier
            .focusRequester(focusRequester)
            .focusProperties { if (nextFocusRequester != null) next = nextFocusRequester },
        enabled = model.isEnabled,
        model = model,
        icon = model.trailingIcon,
    )
}
