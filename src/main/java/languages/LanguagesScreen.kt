/*
 * Builds the language selection screen from four LiveData streams on
 * UserCommunicationLanguageViewModel. A spacer and the toolbar always sit on top. Below them, the
 * loading flag picks between the language list with a save button and a generic error view.
 * LanguageList leaves row building to LanguageListBuilder and keeps the button under the list.
 */
package languages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import evlarel.SelectableCellModel
import app.ride.ui.GenericErrorView as ErrorViewState
import app.ride.ui.ToolbarWithTitle
import app.ride.ui.primaryButtonDefault
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import androidx.compose.foundation.layout.Spacer as verticalSpacer

/**
 * Entry composable for the language selection screen. Collects the view model's state and shows
 * the toolbar above either the language list (when [UserCommunicationLanguageViewModel.isLoading]
 * is false) or the error view (when it is true).
 */
@Composable
fun LanguagesScreen(
    viewModel: UserCommunicationLanguageViewModel
) {
    val languages by viewModel.languageItems.observeAsState(initial = emptyList())
    // This flag has no initial value, so it is null until the first emission, and the when below
    // then draws nothing under the toolbar.
    val isLoading by viewModel.isLoading.observeAsState()
    val toolbarModel by viewModel.screenState.observeAsState(initial = ToolbarModel())
    // The initial values give the first composition something to draw before any emission; the
    // save button starts with an empty label and a click that does nothing.
    val saveButton by viewModel.saveButtonState.observeAsState(
        initial = PrimaryButtonModel("", onClick = EmptyCallback)
    )

    PassengerAppTheme {
        Column {
            verticalSpacer(Modifier.height(Dimens.toolbarTopSpacing))
            ToolbarWithTitle(toolbarModel)

            when (isLoading) {
                false -> LanguageList(
                    items = languages,
                    saveButtonState = saveButton
                )
                true -> ErrorViewState()
                null -> {}
            }
        }
    }
}

@Composable
fun LanguageList(
    items: List<SelectableCellModel<CommunicationLanguageItemModel>>,
    saveButtonState: PrimaryButtonModel
) {
    val listState = rememberLazyListState()
    Column(modifier = Modifier.padding(vertical = Dimens.contentPadding)) {
        // Weight 1f gives the list only the height the button leaves, so the button stays at the
        // bottom however long the list is.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            content = LanguageListBuilder(items)
        )
        primaryButtonDefault(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding),
            model = saveButtonState
        )
    }
}
