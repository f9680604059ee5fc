package app.history.tabs

import androidx.compose.runtime.snapshotFlow
import t8.PagerState

/**
 * Settles the pager on the start of its current page, so a tab left half-scrolled snaps back.
 */
internal suspend fun ScrollToTopEffect(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage, 0f)
}

/** Reports each page the pager lands on to [onPageSelected], until the caller's scope ends. */
internal suspend fun PageIndexCollector(pagerState: PagerState, onPageSelected: (Int) -> Unit) {
    snapshotFlow { pagerState.currentPage }.collect { page -> onPageSelected(page) }
}
