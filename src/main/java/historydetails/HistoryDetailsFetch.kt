package historydetails

import kotlinx.coroutines.CoroutineScope

/**
 * The block the history details screen launches to load booking [bookingId] into [viewModel]
 * (see [fetchHistoryDetailsCoroutine]).
 */
class HistoryDetailsFetchCoroutine(
    private val viewModel: HistoryDetailsViewModel,
    private val bookingId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchHistoryDetailsCoroutine(bookingId)
    }
}
