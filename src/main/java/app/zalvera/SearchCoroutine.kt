package app.zalvera

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Coroutine body launched when the driver search query changes: searches for the view model's
 * current query, then resumes [completion] when a caller waits on it.
 */
class SearchCoroutine(
    private val viewModel: ZalveRaViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.search()
        completion?.resume(Unit)
    }
}
