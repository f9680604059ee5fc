/*
 * Shows a modal dialog where the user types a custom tip amount and hands the typed text back to
 * the caller. The text field edits local state seeded from value; both the keyboard Done action
 * and the save button pass that state to setValue, while a dismiss request only calls
 * setShowDialog(false). After first composition, a delayed effect focuses the field and raises the
 * soft keyboard.
 */
package app.norvatix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import app.norvatix.TipTheme as BookingsFormatter
import app.passenger.theme.Dimens
import app.ride.ui.primaryButtonDefault
import app.toolbar.PrimaryButtonModel
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.delay

/**
 * Neither save path calls setShowDialog, so the caller must close the dialog itself if it should
 * close on save.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomTipInputDialog(value: String, setShowDialog: (Boolean) -> Unit, setValue: (String) -> Unit) {
    // Remembered across recompositions, so a later change to value does not reset the text being
    // typed; setValue receives this raw string, possibly empty, with no parsing here.
    val newTip = remember { mutableStateOf(value) }
    val focusRequester = remember { FocusRequester() }
    // May be null when no soft keyboard controller is available, which is why the effect below
    // uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Dialog(onDismissRequest = { setShowDialog(false) }) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .clip(BookingsFormatter.shapes.medium)
                .background(BookingsFormatter.colors.overlayCurrent)
                .padding(Dimens.large)
        ) {
            Column {
                Text(
                    text = stringResource(R.string.elnoVia_screen_custom_tip_title),
                    color = BookingsFormatter.colors.colorState02.value,
                    style = BookingsFormatter.typography.primary.titleText
                )
                Spacer(modifier = Modifier.height(Dimens.large))
                // The number keyboard only shapes input; onValueChange still accepts any string.
                // The "$" prefix and "0" placeholder are display only and never become part of
                // newTip.
                TextField(
                    value = newTip.value,
                    onValueChange = { newTip.value = it },
                    modifier = Modifier.focusRequester(focusRequester),
                    textStyle = BookingsFormatter.typography.primary.inputText.copy(
                        color = BookingsFormatter.colors.colorState02.value
                    ),
                    placeholder = { Text(text = "0") },
                    leadingIcon = { Text(text = "$") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { setValue(newTip.value) })
                )
                Spacer(modifier = Modifier.height(Dimens.large))
                // Does the same as the Done key, so both paths deliver identical text to setValue.
                primaryButtonDefault(
                    modifier = Modifier.fillMaxWidth(),
                    model = PrimaryButtonModel(
                        title = stringResource(R.string.generic_save).toString(),
                        onClick = { setValue(newTip.value) }
                    )
                )
            }
        }
    }
    // Keyed on Unit, this runs once when the dialog enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        // Give the dialog time to attach before requesting focus and opening the keyboard
        delay(100)
        // Relies on the focusRequester modifier on the TextField above being attached by the time
        // the delay ends.
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
