package app.history.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t8.PagerState

/**
 * Lambda that launches scrolling to the page in a coroutine
 */
class LaunchScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : Function0<Unit> {
    override fun invoke() {
        // Tab onClick is not suspending, so the scroll runs in the given scope instead.
        scope.launch {
            scrollToPage(pagerState, page)
        }
    }
}
