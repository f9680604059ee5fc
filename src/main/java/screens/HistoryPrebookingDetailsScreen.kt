package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.toolbar.ToolbarModel
import booking.HistoryPrebookingDetailsViewModel
import details.PrebookingDetailsContent

/**
 * A prebooked ride from the history: the view model's toolbar over the booking details and its
 * buttons.
 */
@Composable
fun HistoryPrebookingDetailsScreen(viewModel: HistoryPrebookingDetailsViewModel) {
    val toolbar by viewModel.uiState.observeAsState(ToolbarModel())
    PrebookingDetailsContent(viewModel = viewModel, toolbar = toolbar)
}
