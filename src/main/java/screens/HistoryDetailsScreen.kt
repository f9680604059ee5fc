package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.booking.ui3.HistoryDetailsContent
import app.passenger.theme.PassengerAppTheme
import app.toolbar.ToolbarModel
import historydetails.HistoryDetailsViewModel

/**
 * Details of one past booking: its addresses and times, the driver and vehicle, the charges, the
 * tip and the discounts, the link explaining the fees, and how it was paid. Each section is drawn
 * only once the view model has posted it.
 */
@Composable
fun HistoryDetailsScreen(viewModel: HistoryDetailsViewModel) {
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val toolbar by viewModel.toolbarState.observeAsState(ToolbarModel())
    val header by viewModel.headerState.observeAsState()
    val driver by viewModel.detailsState.observeAsState()
    val items by viewModel.itemsState.observeAsState(emptyList())
    val tip by viewModel.footerState.observeAsState()
    val extras by viewModel.extrasState.observeAsState(emptyList())
    val fees by viewModel.statusState.observeAsState()
    val summary by viewModel.summaryState.observeAsState()

    PassengerAppTheme {
        HistoryDetailsContent(
            isLoading,
            isContent,
            isError,
            toolbar,
            header,
            driver,
            items,
            tip,
            extras,
            fees,
            summary,
        )
    }
}
