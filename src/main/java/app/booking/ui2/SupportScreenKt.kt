/*
 * Shows a form from CaltaRixViewModel. It observes the toolbar and save-button LiveData, reads
 * four input-field states, and passes plain values down through ToolbarContent into
 * SupportContent. The locals named name, email and phone hold the view model's airline, flight
 * number and airport states. SupportContent puts the four fields in a column pinned to the top,
 * with the button pinned to the bottom. It chains focus requesters so each field is told which one
 * comes next.
 */
package app.booking.ui2

import app.ride.ui.primaryButtonDefault
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.constraintlayout.compose.ConstraintLayout
import app.caltarix.CaltaRixViewModel
import app.passenger.theme.PassengerAppTheme
import addcard.ToolbarScaffold
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel

@Composable
fun SupportScreen(viewModel: CaltaRixViewModel) {
    // The ToolbarModel() default is shown until the LiveData emits, and each later emission
    // recomposes the screen.
    val toolbar by viewModel.uiState.observeAsState(ToolbarModel())
    val name = viewModel.airlineState
    val email = viewModel.flightNumberState
    val phone = viewModel.airportState
    val date = viewModel.dateState
    // Until the button state emits, a placeholder button is shown whose click runs EmptyAction and
    // so does nothing.
    val sendButton by viewModel.saveButtonState.observeAsState(PrimaryButtonModel("", onClick = EmptyAction))
    PassengerAppTheme {
        ToolbarContent(
            uiModel = toolbar,
            nameState = name.value,
            emailState = email.value,
            phoneState = phone.value,
            dateState = date.value,
            saveButtonState = sendButton
        )
    }
}

@Composable
fun ToolbarContent(
    uiModel: ToolbarModel,
    nameState: InputFieldModel,
    emailState: InputFieldModel,
    phoneState: InputFieldModel,
    dateState: InputFieldModel,
    saveButtonState: PrimaryButtonModel
) {
    // Loading is fixed to false and scrolling is always on here; neither is taken from the view
    // model.
    ToolbarScaffold(
        useKeyboardPanResize = false,
        isLoading = false,
        scrollable = true,
        toolbarModel = uiModel,
    ) {
        SupportContent(
            nameState = nameState,
            emailState = emailState,
            phoneState = phoneState,
            dateState = dateState,
            saveButtonState = saveButtonState
        )
    }
}

@Composable
fun SupportContent(
    nameState: InputFieldModel,
    emailState: InputFieldModel,
    phoneState: InputFieldModel,
    dateState: InputFieldModel,
    saveButtonState: PrimaryButtonModel
) {
    // remember keeps the same requesters across recompositions. New instances on every pass would
    // not match the ones the fields attached earlier.
    val nameFocusRequester = remember { FocusRequester() }
    val emailFocusRequester = remember { FocusRequester() }
    val phoneFocusRequester = remember { FocusRequester() }
    val dateFocusRequester = remember { FocusRequester() }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(PassengerAppTheme.dimens.dimension20)
    ) {
        // Two constraint references, one for the field column and one for the button.
        val (fields, button) = createRefs()
        // form rows
        Column(
            modifier = Modifier.constrainAs(fields) {
                // The column is anchored to the top and to both side edges of the parent.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            // Each field gets its own requester and the next field's requester, forming the chain
            // name, email, phone, date.
            InputField(model = nameState, focusRequester = nameFocusRequester, nextFocusRequester = emailFocusRequester)
            InputField(model = emailState, focusRequester = emailFocusRequester, nextFocusRequester = phoneFocusRequester)
            InputField(model = phoneState, focusRequester = phoneFocusRequester, nextFocusRequester = dateFocusRequester)
            // The date field is last, so it gets no next requester.
            InputField(model = dateState, focusRequester = dateFocusRequester, nextFocusRequester = null)
        }
        // The button is anchored to the bottom and both sides, so it stays at the bottom of the
        // fillMaxSize layout, apart from the fields.
        primaryButtonDefault(
            model = saveButtonState,
            modifier = Modifier.constrainAs(button) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
    }
}
