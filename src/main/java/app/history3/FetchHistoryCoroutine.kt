package app.history3

import kotlinx.coroutines.CoroutineScope

/**
 * The fetch of a history list's next page, as the coroutine a list's fetch job runs: appends the
 * page to [viewModel] (see [fetchHistory]).
 */
class FetchHistoryAction(private val viewModel: HistoryListPageViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchHistory()
    }
}
