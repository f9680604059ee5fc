/*
 * Shows a notes screen driven by a NotesViewModel. Its toolbar model and its loading, content and
 * error flags are observed as Compose state, so any change to them recomposes the themed
 * ToolbarScaffold. The scaffold's body is built by BookingStateLambda from the view model's
 * uiState. ContentScreen draws one input field with padding and full width, and gives it a focus
 * requester.
 */
package app.booking.details

import addcard.ToolbarScaffold
import app.ui.utils.UiUtils.observeAsState
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.renderInputField
import app.toolbar.InputFieldModel
import app.toolbar.ToolbarModel
import injection.notes.NotesViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

@Composable
internal fun NotesScreen(notesViewModel: NotesViewModel) {
    // Until the LiveData emits, the toolbar is a default ToolbarModel and the three flags below
    // are false, so the first frame shows neither loader, content nor error.
    val toolbarModel by notesViewModel.toolbar.observeAsState(ToolbarModel())
    val isLoading by notesViewModel.isLoading.observeAsState(false)
    val isContent by notesViewModel.isContent.observeAsState(false)
    val isError by notesViewModel.isError.observeAsState(false)

    PassengerAppTheme {
        ToolbarScaffold(
            isLoading = isLoading,
            showContent = isContent,
            isError = isError,
            toolbar = toolbarModel
        ) {
            BookingStateLambda(notesViewModel.uiState).invoke()
        }
    }
}

@Composable
internal fun ContentScreen(model: InputFieldModel) {
    // remember keeps the same FocusRequester across recompositions, so focus requests always
    // target this field.
    val focusRequester = remember { FocusRequester() }
    renderInputField(
        model, Modifier
            .padding(PassengerAppTheme.dimens.dimension17)
            .fillMaxWidth()
            .wrapContentHeight(), focusRequester,
    )
}
