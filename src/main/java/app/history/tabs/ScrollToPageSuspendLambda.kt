package app.history.tabs

import t8.PagerState

/**
 * Scrolls the pager to [page]; launched in a coroutine when a tab is clicked.
 */
internal suspend fun scrollToPage(pagerState: PagerState, page: Int) {
    // Offset 0f aligns the target page to its start.
    pagerState.scrollToPage(page, 0f)
}
