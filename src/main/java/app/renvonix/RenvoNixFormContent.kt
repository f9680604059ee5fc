/*
 * Lays out the name form: first-name field, spacer, last-name field, spacer, then a full-width
 * save button, all with the same horizontal padding. When focus exits the first-name field, it
 * moves to lastNameFocus. The last-name field's keyboard Done calls onSave only while the save
 * button is enabled, and tapping the button calls onSave directly.
 */
package app.renvonix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.ride.ui.FormInputTextField
import app.ride.ui.primaryButtonDefault
import app.ride.ui.spacer
import app.passenger.theme.Dimens
import androidx.compose.foundation.layout.padding

@Composable
internal fun RenvoNixFormContent(
    firstNameFocus: FocusRequester,
    lastNameFocus: FocusRequester,
    firstNameState: InputFieldModel,
    saveButtonState: PrimaryButtonModel,
    onSave: () -> Unit,
    lastNameState: InputFieldModel,
    saveFocus: FocusRequester
) {
    val dimension = Dimens.dimension21
    // Remembered by lastNameFocus, so the block is rebuilt only when that requester changes.
    val firstNameFocusProperties = remember(lastNameFocus) { FocusPropertiesBlock(lastNameFocus) }
    FormInputTextField(
        modifier = Modifier
            .padding(horizontal = dimension)
            .focusRequester(firstNameFocus)
            .focusProperties(firstNameFocusProperties),
        enabled = true,
        model = firstNameState,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        focusRequester = firstNameFocus
    )
    spacer(Dimens.dimension65)
    // Keyed on the save-button model too, so the Done check reads the current isEnabled and not
    // that of an older model.
    val onDone = remember(saveButtonState, onSave) { ConditionalActionLambda(saveButtonState, onSave) }
    FormInputTextField(
        modifier = Modifier
            .padding(horizontal = dimension),
        enabled = true,
        model = lastNameState,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = onDone),
        focusRequester = lastNameFocus
    )
    spacer(Dimens.dimension66)
    primaryButtonDefault(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimension)
            .focusTarget()
            .focusRequester(saveFocus),
        model = saveButtonState.copy(onClick = onSave)
    )
}
