/*
 * Binds RenvoNixViewModel to the form. LiveData fields are observed as Compose state with starting
 * values, the name fields are read from Compose state holders, and the loading and idle flags
 * drive the toolbar scaffold. RenvoNixContent keeps three focus requesters across recompositions
 * and builds the save action, which hides the keyboard before calling the save button's onClick.
 */
package app.renvonix

import addcard.ToolbarScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.passenger.theme.PassengerAppTheme
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import androidx.compose.runtime.livedata.observeAsState

@Composable
fun RenvoNixScreen(viewModel: RenvoNixViewModel) {
    // inProgressState feeds isInProgress; initial false until LiveData emits.
    val isInProgress by viewModel.inProgressState.observeAsState(initial = false)
    val isContent by viewModel.idleState.observeAsState(initial = false)
    val toolbarModel by viewModel.toolbarState.observeAsState(initial = ToolbarModel())
    // Before the first emission, the button has an empty title and its click does nothing.
    val saveButtonLiveData by viewModel.saveButtonState.observeAsState(initial = PrimaryButtonModel("", onClick = NoOpCallback))
    PassengerAppTheme.Theme(isDarkMode = false) {
        RenvoNixContent(
            isInProgress = isInProgress,
            isIdle = isContent,
            toolbar = toolbarModel,
            firstNameState = viewModel.firstNameState.value,
            lastNameState = viewModel.lastNameState.value,
            saveButtonState = saveButtonLiveData
        )
    }
}

@Composable
private fun RenvoNixContent(
    isInProgress: Boolean,
    isIdle: Boolean,
    toolbar: ToolbarModel,
    firstNameState: InputFieldModel,
    lastNameState: InputFieldModel,
    saveButtonState: PrimaryButtonModel
) {
    val firstNameFocus = remember { FocusRequester() }
    val lastNameFocus = remember { FocusRequester() }
    val saveFocus = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // Rebuilt when the keyboard controller or save-button model changes, so it calls the current
    // model's onClick.
    val onSave = remember(keyboard, saveButtonState) { KeyboardHideAction(keyboard, saveButtonState) }
    ToolbarScaffold(
        isLoading = isInProgress,
        showContent = isIdle,
        isError = false,
        toolbar = toolbar,
    ) {
        RenvoNixFormContent(
            firstNameFocus = firstNameFocus,
            lastNameFocus = lastNameFocus,
            saveFocus = saveFocus,
            firstNameState = firstNameState,
            lastNameState = lastNameState,
            saveButtonState = saveButtonState,
            onSave = onSave
        )
    }
}
