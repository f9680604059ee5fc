package app.history.tabs

import androidx.lifecycle.viewModelScope
import app.history3.FetchHistoryAction
import app.history3.HistoryListPageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Told by the history list whether its end is on screen: when it is, the last page said more
 * bookings follow and no fetch is running, the next page of [viewModel] is fetched.
 */
class FetchNextPageReference(private val viewModel: HistoryListPageViewModel) : (Boolean) -> Unit {
    override fun invoke(endReached: Boolean) {
        if (endReached && viewModel.hasMoreItems && viewModel.fetchJob?.isActive != true) {
            viewModel.fetchJob = viewModel.viewModelScope.launch(Dispatchers.IO, block = FetchHistoryAction(viewModel))
        }
    }
}
