/*
 * Builds an add-card form in Compose. AddCardScreen collects the loading, error, content, toolbar
 * and button state from CardDetailsViewModel and reads the current field models, then hands
 * everything down through AddCardScaffold to AddCardContent. The scaffold always draws the toolbar
 * and picks one body from the state flags. The content shows the card number, expiry and CVC
 * fields, and shows the name, country and postal code fields only when their models are non-null.
 * Chained FocusRequesters let the IME Next action step through the visible fields to the submit
 * button.
 */
package addcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.text.input.KeyboardType

import com.apcurium.MK.ACTaxi.R

import app.payments.carddetail.CardDetailsViewModel
import androidx.compose.runtime.livedata.observeAsState
import app.ride.ui.GenericErrorView as ErrorView
import app.ride.ui.FormInputTextField
import app.ride.ui.FormSelectField
import app.ride.ui.LoadingIndicator
import app.ride.ui.primaryButtonDefault
import app.ride.ui.ToolbarWithTitle as Toolbar
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.passenger.theme.Dimens
import app.passenger.theme.localColors as LocalColorSet
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.appTypography

@Composable
fun AddCardScreen(viewModel: CardDetailsViewModel) {
    // Each observed flag starts as false, so until the LiveData emits, none of the scaffold's
    // branches match and only the toolbar is drawn.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val toolbarModel by viewModel.toolbarState.observeAsState(ToolbarModel())
    // These field models are read through `.value` at composition time rather than through
    // observeAsState, so the current value is what gets passed down.
    val cardNumberField = viewModel.cardNumberField
    val expirationField = viewModel.expirationField
    val cvcField = viewModel.cvcField
    val nameField = viewModel.nameField
    val postalCodeField = viewModel.postalCodeField
    val countryField = viewModel.countryField
    // A placeholder button model with a no-op click is used until saveButtonState emits.
    val submitButtonModel by viewModel.saveButtonState.observeAsState(PrimaryButtonModel("", onClick = {}))

    PassengerAppTheme {
        AddCardScaffold(
            isLoading,
            isError,
            isContent,
            toolbarModel,
            cardNumberField.value,  // InputFieldModel
            expirationField.value,  // InputFieldModel
            cvcField.value,         // InputFieldModel
            nameField.value,        // InputFieldModel
            postalCodeField.value,  // InputFieldModel
            countryField.value,     // InputFieldModel
            submitButtonModel
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddCardContent(
    cardNumberField: InputFieldModel,
    expirationField: InputFieldModel,
    cvcField: InputFieldModel,
    nameField: InputFieldModel?,
    postalCodeField: InputFieldModel?,
    countryField: InputFieldModel?,
    submitButtonModel: PrimaryButtonModel
) {
    // Every requester is remembered so the same instance survives recomposition, and the focus
    // chain keeps pointing at the same fields. The requesters for absent optional fields are
    // created but never attached.
    val cardNumberFocusRequester = remember { FocusRequester() }
    val expirationFocusRequester = remember { FocusRequester() }
    val cvcFocusRequester = remember { FocusRequester() }
    val nameFocusRequester = remember { FocusRequester() }
    val countryFocusRequester = remember { FocusRequester() }
    val postalCodeFocusRequester = remember { FocusRequester() }
    val submitFocusRequester = remember { FocusRequester() }
    // Modifier is immutable, so each child can start its own chain from this shared empty base
    // without affecting the others.
    val modifier = Modifier
    val paddingXsmall = dimensionResource(R.dimen.padding_xsmall)

    Column(
        modifier = modifier
            .padding(
                start = Dimens.screenPadding,
                top = paddingXsmall,
                end = Dimens.screenPadding,
                bottom = Dimens.screenPadding
            )
            .verticalScroll(rememberScrollState())
    ) {
        // This spacer adds to the column's top padding of the same size, so the first field sits
        // two padding_xsmall units below the toolbar.
        Spacer(modifier.height(dimensionResource(R.dimen.padding_xsmall)))

        FormInputTextField(
            modifier = modifier.fillMaxWidth().padding(bottom = Dimens.fieldSpacing),
            model = cardNumberField,
            enabled = cardNumberField.isEnabled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            focusRequester = cardNumberFocusRequester,
            nextFocusRequester = expirationFocusRequester
        )

        // Both fields take weight 1f, so they split the row equally. The inner end and start
        // paddings together leave a gap of twice padding_xsmall between them.
        Row(
            modifier = modifier.fillMaxWidth().padding(bottom = Dimens.fieldSpacing).wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            FormInputTextField(
                modifier = modifier.weight(1f).padding(end = dimensionResource(R.dimen.padding_xsmall)),
                model = expirationField,
                enabled = expirationField.isEnabled,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                focusRequester = expirationFocusRequester,
                nextFocusRequester = cvcFocusRequester
            )

            FormInputTextField(
                modifier = modifier.weight(1f).padding(start = dimensionResource(R.dimen.padding_xsmall)),
                model = cvcField,
                enabled = cvcField.isEnabled,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                focusRequester = cvcFocusRequester,
                // Focus moves on to the first optional field that is shown, else to the submit button
                nextFocusRequester = when {
                    // For example, if name is null, country is present and postal code is null,
                    // focus goes CVC → country → submit.
                    nameField != null -> nameFocusRequester
                    countryField != null -> countryFocusRequester
                    postalCodeField != null -> postalCodeFocusRequester
                    else -> submitFocusRequester
                }
            )
        }

        // The name field, if shown, applies the same skip-to-next-visible rule as the CVC field,
        // just without the name option.
        if (nameField != null) {
            FormInputTextField(
                modifier = modifier.fillMaxWidth().padding(bottom = Dimens.fieldSpacing),
                model = nameField,
                enabled = nameField.isEnabled,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                focusRequester = nameFocusRequester,
                nextFocusRequester = when {
                    countryField != null -> countryFocusRequester
                    postalCodeField != null -> postalCodeFocusRequester
                    else -> submitFocusRequester
                }
            )
        }

        if (countryField != null) {
            // No enabled flag is passed here, unlike the text fields.
            FormSelectField(
                modifier = modifier.fillMaxWidth().padding(bottom = Dimens.fieldSpacing),
                model = countryField,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                focusRequester = countryFocusRequester,
                nextFocusRequester = if (postalCodeField != null) postalCodeFocusRequester else submitFocusRequester
            )
        }

        // The controller is nullable when no software keyboard controller is available, which is
        // why every use below goes through a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current

        // The postal code field is the last input, so it uses ImeAction.Done instead of Next. Done
        // can submit the form directly.
        if (postalCodeField != null) {
            FormInputTextField(
                modifier = modifier.fillMaxWidth().padding(bottom = Dimens.fieldSpacing),
                model = postalCodeField,
                enabled = postalCodeField.isEnabled,
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    if (submitButtonModel.isEnabled) {
                        // The click only fires while the button model is enabled, so pressing Done
                        // on an incomplete form just hides the keyboard.
                        submitButtonModel.onClick()
                    }
                }),
                focusRequester = postalCodeFocusRequester,
                nextFocusRequester = submitFocusRequester
            )
        }

        // focusTarget makes the button focusable so the fields' nextFocusRequester can land on it.
        // The copy keeps every other property of the model and only wraps onClick so the keyboard
        // is hidden first.
        primaryButtonDefault(
            modifier = modifier.fillMaxWidth().focusTarget().focusRequester(submitFocusRequester),
            model = submitButtonModel.copy(onClick = {
                keyboardController?.hide()
                submitButtonModel.onClick()
            })
        )

        // The mandate caption sits below the button and is separated from it by padding_default.
        Spacer(modifier.height(dimensionResource(R.dimen.padding_default)))

        Text(
            text = stringResource(R.string.add_card_mandate_text),
            color = LocalColorSet.current.colorState03.value,
            style = appTypography.caption
        )
    }
}

/**
 * The body follows a fixed precedence: loading wins over error, and error wins over content. For
 * example, if isLoading and isError are both true, only the loading indicator is shown. If all
 * three flags are false, the toolbar appears with no body.
 */
@Composable
fun AddCardScaffold(
    isLoading: Boolean,
    isError: Boolean,
    isContent: Boolean,
    toolbar: ToolbarModel,
    cardNumberField: InputFieldModel,
    expirationField: InputFieldModel,
    cvcField: InputFieldModel,
    cardHolderNameField: InputFieldModel?,
    postalCodeField: InputFieldModel?,
    countryField: InputFieldModel?,
    submitButtonModel: PrimaryButtonModel
) {
    Surface {
        Column {
            // The toolbar is drawn in every state, so it stays visible during loading and error.
            Toolbar(toolbar)
            when {
                isLoading -> LoadingIndicator()
                isError -> ErrorView()
                isContent -> AddCardContent(
                    cardNumberField,
                    expirationField,
                    cvcField,
                    cardHolderNameField,
                    postalCodeField,
                    countryField,
                    submitButtonModel
                )
            }
        }
    }
}
