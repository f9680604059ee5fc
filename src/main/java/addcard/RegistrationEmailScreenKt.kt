/*
 * Renders the email step of registration. RegistrationEmailScreen reads the toolbar, button and
 * input models from the view model and hands them to ScreenScaffold, which puts the email form
 * below the toolbar through ToolbarLayout. EmailFormContent ties the text field and the primary
 * button to one continue action, so the keyboard's Done key and a button tap both hide the
 * keyboard and then call the button model's onClick.
 */
package addcard

import app.passenger.theme.PassengerAppTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.ride.ui.AutoCompleteTextField
import app.ride.ui.primaryButtonDefault
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.passenger.theme.ColorSet
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTypography
import com.apcurium.MK.ACTaxi.R
import onboarding.email.OnboardingEmailViewModel

@Composable
internal fun RegistrationEmailScreen(viewModel: OnboardingEmailViewModel) {
    // Until each LiveData emits, observeAsState supplies the given defaults, so the first frame
    // draws an empty toolbar model and a button with a blank label and a no-op click.
    val toolbarModel by viewModel.mutableResult.observeAsState(ToolbarModel())
    val buttonModel by viewModel.uiState.observeAsState(PrimaryButtonModel("", onClick = {}))
    val inputModel = viewModel.formState.value
    ScreenScaffold(toolbarModel, inputModel, buttonModel)
}

@Composable
fun ScreenScaffold(toolbarModel: ToolbarModel, inputModel: InputFieldModel, buttonModel: PrimaryButtonModel) {
    ToolbarLayout(
        toolbar = toolbarModel,
        topContent = {},
        bottomContent = { EmailFormContent(inputModel, buttonModel) }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EmailFormContent(inputModel: InputFieldModel, buttonModel: PrimaryButtonModel) {
    // Both requesters are remembered so they keep the same identity across recompositions; one
    // goes to the text field and the other to the button's modifier.
    val inputFocusRequester = remember { FocusRequester() }
    val buttonFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the keyboard before running the button's action
    val onContinue: () -> Unit = remember(keyboardController, buttonModel) {
        {
            // When no software keyboard controller is available, the controller is null and only
            // the click runs.
            keyboardController?.hide()
            buttonModel.onClick()
        }
    }
    Column(Modifier.padding(Dimens.dimension66)) {
        // A null value or hint from the model is shown as empty text, and each edit is forwarded
        // to onValueChange together with inputModel.tag. Pressing Done while the button is
        // disabled does nothing.
        AutoCompleteTextField(
            value = inputModel.value ?: "",
            hint = inputModel.hint ?: "",
            onValueChanged = { inputModel.onValueChange(it, inputModel.tag) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            textColor = ColorSet.colorInputText,
            focusRequester = inputFocusRequester,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (buttonModel.isEnabled) onContinue() })
        )

        // The model is copied with onClick replaced by onContinue, so a tap also hides the
        // keyboard, while the other fields such as isEnabled are kept.
        primaryButtonDefault(
            modifier = Modifier.fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_medium))
                .focusRequester(buttonFocusRequester)
                .focusTarget(),
            model = buttonModel.copy(onClick = onContinue)
        )
    }
}

@Composable
fun ScreenTitle() {
    // The title comes from a string resource, drawn in the theme's h5 style and colorState02
    // color.
    Text(
        text = stringResource(R.string.registrationEmail_screen_title),
        style = PassengerAppTheme.typography.h5,
        color = PassengerAppTheme.colors.colorState02.value
    )
}
