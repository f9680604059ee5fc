/*
 * Builds the registration screen that collects a first and last name. RegistrationScreen reads the
 * toolbar, continue-button and name-field models from OnboardingNameViewModel and hands them to
 * RegistrationLayout, which places a title above the fields inside ToolbarLayout.
 * RegistrationFields links focus from the first-name field to the last-name field. It sends both
 * the Done key and the button through one action that hides the soft keyboard before calling the
 * button's onClick. Text edits go back to the view model through each field's onValueChange,
 * together with that field's tag.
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
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import onboarding.OnboardingNameViewModel
import app.passenger.theme.PassengerAppTheme as ComposeTheme
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTypography
import app.ride.ui.AutoCompleteField
import app.ride.ui.primaryButtonDefault
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun RegistrationScreen(
    viewModel: OnboardingNameViewModel
) {
    val toolbar by viewModel.toolbarState.observeAsState(ToolbarModel())
    // Until uiState emits, the button has an empty title, is disabled and does nothing, so the
    // screen can be drawn before the view model has produced a button model.
    val continueButton by viewModel.uiState.observeAsState(
        PrimaryButtonModel(title = "", isEnabled = false, onClick = {})
    )

    // The name models are read from the view model's holders through .value, while the toolbar and
    // button are observed as LiveData with defaults.
    RegistrationLayout(
        toolbar = toolbar,
        firstName = viewModel.firstNameState.value,
        lastName = viewModel.lastNameState.value,
        continueButton = continueButton
    )
}

@Composable
internal fun RegistrationLayout(
    toolbar: ToolbarModel,
    firstName: InputFieldModel,
    lastName: InputFieldModel,
    continueButton: PrimaryButtonModel
) {
    ToolbarLayout(
        toolbar = toolbar,
        topContent = { RegistrationTitle() },
        bottomContent = {

            RegistrationFields(
                firstName = firstName,
                lastName = lastName,
                continueButton = continueButton
            )
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun RegistrationFields(
    firstName: InputFieldModel,
    lastName: InputFieldModel,
    continueButton: PrimaryButtonModel
) {
    // Remembered so that each requester keeps its identity across recompositions; the focus links
    // between the fields refer to these same instances.
    val firstNameFocusRequester = remember { FocusRequester() }
    val lastNameFocusRequester = remember { FocusRequester() }
    val continueFocusRequester = remember { FocusRequester() }
    // This can be null when no software keyboard controller is available, which is why onContinue
    // uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hides the keyboard before running the button action
    val onContinue = {
        keyboardController?.hide()
        continueButton.onClick()
    }

    Column(modifier = Modifier.padding(Dimens.dimension14)) {

        // Exit focus from this field is pointed at the last-name requester, so the Next IME action
        // moves the cursor to the last name.
        AutoCompleteField(
            value = firstName.value.orEmpty(),
            hint = firstName.hint.orEmpty(),
            onValueChange = { firstName.onValueChange(it, firstName.tag) },
            suggestions = firstName.suggestions,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(firstNameFocusRequester)
                .focusProperties { exit = { lastNameFocusRequester } },
            singleLine = true,
            textColor = ComposeTheme.colors.colorState02.value,
            focusRequester = firstNameFocusRequester,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
        )

        // Done submits only when the button model is enabled, so the keyboard cannot run the
        // continue action while the button is disabled.
        AutoCompleteField(
            value = lastName.value.orEmpty(),
            hint = lastName.hint.orEmpty(),
            onValueChange = { lastName.onValueChange(it, lastName.tag) },
            suggestions = lastName.suggestions,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_default)),
            singleLine = true,
            textColor = ComposeTheme.colors.colorState02.value,
            focusRequester = lastNameFocusRequester,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (continueButton.isEnabled) onContinue() })
        )

        // The copied model swaps onClick for onContinue, so a tap also hides the keyboard; the
        // title, isEnabled and other fields of the model stay as given.
        primaryButtonDefault(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_medium))
                .focusTarget()
                .focusRequester(continueFocusRequester),
            model = continueButton.copy(onClick = onContinue)
        )
    }
}


/**
 * Registration title
 */
@Composable
internal fun RegistrationTitle() {
    // The title text comes from a string resource and is drawn with the theme's h5 style and
    // colorState12.
    val textStyle = PassengerAppTheme.typography.h5

    val title = stringResource(R.string.registrationNames_screen_title)
    val titleColor = ComposeTheme.colors.colorState12.value

    Text(text = title, color = titleColor, style = textStyle)
}
