/*
 * Renders a bordered, themed text field bound to an InputFieldModel. Edits are not kept locally
 * but passed straight to the model's onValueChange, so the shown text changes only when the caller
 * supplies a new model value. An optional character counter sits in the bottom-right corner. An
 * optional FocusRequester is attached to the field and asked for focus once, when the field enters
 * composition.
 */
package app.ride.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTheme as AppStyle
import app.toolbar.InputFieldModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun renderInputField(inputFieldModel: InputFieldModel, modifier: Modifier = Modifier, focusRequester: FocusRequester? = null) {
    // The focusRequester modifier is added only when a requester is given, so callers without one
    // get a plain Modifier.
    val focusModifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
    // The Box stacks its children, which lets the counter overlay the field's bottom-right corner
    // while the field is aligned top-start.
    Box(
        modifier = modifier
            .background(AppStyle.colors.colorState12.value)
            .border(Dimens.borderWidth, AppStyle.colors.colorState07.value, AppStyle.shapes.small),
    ) {
        // Read once so the TextField and the counter show the same value within a recomposition.
        val value = inputFieldModel.value
        // A null value shows as empty text, which lets the placeholder hint appear; each change is
        // forwarded with null as the second argument.
        TextField(
            value = value ?: "",
            onValueChange = { newText -> inputFieldModel.onValueChange.invoke(newText, null) },
            shape = AppStyle.shapes.small,
            textStyle = AppStyle.typography.subtitle1,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(bottom = Dimens.fieldBottomPadding)
                .then(focusModifier),
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppStyle.colors.colorState01.value,
                disabledTextColor = AppStyle.colors.colorState01.value,
                backgroundColor = AppStyle.colors.colorState12.value,
                cursorColor = MaterialTheme.colors.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            placeholder = {
                Text(
                    inputFieldModel.hint ?: "",
                    style = PassengerAppTheme.typography.body1,
                    color = PassengerAppTheme.localColors.current.colorState03.value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        )

        // The counter appears only when both maxCount and the value are non-null; for example, a
        // value of "abc" with maxCount 200 formats the string resource with 3 and 200.
        inputFieldModel.maxCount?.let { maxCount ->
            if (value != null) {
                Text(
                    text = stringResource(R.string.notes_max_char_count, value.length, maxCount),
                    style = AppStyle.typography.caption,
                    color = AppStyle.colors.colorState03.value,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .align(Alignment.BottomEnd)
                        .padding(Dimens.dimension51),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // With Unit as the key, the effect runs only on first composition and is not restarted on
        // recomposition, so focus is requested a single time.
        DisposableEffect(Unit) {
            focusRequester?.requestFocus()
            // Nothing needs undoing when the field leaves composition, so an empty disposal result
            // is returned.
            NoOpDisposable2()
        }
    }
}
