/*
 * Connects a HistoryPrebookingDetailsViewModel to the booking details UI. Each LiveData is read as
 * Compose state with a default, so the first frame shows no loading, no content, no error, a
 * default toolbar and an empty details model. Inside Theme the values flow through BookingContent
 * into ToolbarScaffold, whose content builds a DetailsScaffoldLambda and invokes it at once. A new
 * value from any observed LiveData recomposes the screen.
 */
package app.booking.ui3

import booking.HistoryPrebookingDetailsViewModel
import addcard.ToolbarScaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.passenger.theme.Theme
import booking.model2.BookingDetailsModel as DialogState

@Composable
fun BookingScreen(viewModel: HistoryPrebookingDetailsViewModel) {
    val isLoading by viewModel.inProgressState.observeAsState(false)
    val isContent by viewModel.idleState.observeAsState(false)
    val isError by viewModel.errorState.observeAsState(false)
    val toolbar by viewModel.uiState.observeAsState(ToolbarModel())
    val bookingDetails by viewModel.dialogLiveData.observeAsState(DialogState())
    // Placeholder shown until the view model posts a button: it has empty text and the no-op
    // EditClick handler.
    val editButtonPlaceholder = PrimaryButtonModel(
        "", null, false, false, onClick = EditClick
    )
    val editButton by viewModel.primaryButtonLiveData.observeAsState(editButtonPlaceholder)
    val addToCalendarButtonPlaceholder = PrimaryButtonModel(
        "", null, false, false, onClick = AddToCalendarClick
    )
    val addToCalendarButton by viewModel.secondaryButtonLiveData.observeAsState(
        addToCalendarButtonPlaceholder
    )

    Theme {
        // If a button LiveData holds null, the elvis operator falls back to the same placeholder,
        // so BookingContent receives non-null buttons.
        BookingContent(
            isLoading,
            isContent,
            isError,
            toolbar,
            bookingDetails,
            editButton ?: editButtonPlaceholder,
            addToCalendarButton ?: addToCalendarButtonPlaceholder,
        )
    }
}

/**
 * Wraps the details layout in ToolbarScaffold.
 */
@Composable
fun BookingContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    bookingDetails: DialogState,
    editButton: PrimaryButtonModel,
    addToCalendarButton: PrimaryButtonModel,
) {
    ToolbarScaffold(
        isLoading = isLoading,
        showContent = isContent,
        isError = isError,
        toolbar = toolbar,
    ) {
        DetailsScaffoldLambda(bookingDetails, editButton, addToCalendarButton)()
    }
}

/**
 * Click handlers that do nothing; only the placeholders use them.
 */
object EditClick : Function0<Unit> {
    override fun invoke() {
    }
}

object AddToCalendarClick : Function0<Unit> {
    override fun invoke() {
    }
}
