package app.booking.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import app.passenger.theme.Dimens
import app.ride.ui.FormInputTextField
import app.toolbar.InputFieldModel

/**
 * One editable field of a form, full width: the keyboard's action moves focus to
 * [nextFocusRequester] (Next), or finishes the input when the field is the last one (Done).
 */
@Composable
fun InputField(model: InputFieldModel, focusRequester: FocusRequester, nextFocusRequester: FocusRequester?) {
    FormInputTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.fieldSpacing),
        enabled = true,
        model = model,
        keyboardOptions = KeyboardOptions(imeAction = if (nextFocusRequester != null) ImeAction.Next else ImeAction.Done),
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
    )
}
