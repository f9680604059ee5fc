/*
 * Emits one Tab per tab item and marks as selected the one whose index equals the pager's current
 * page.
 */
package app.history.tabs

import androidx.compose.runtime.Composable
import app.history3.HistoryListPageViewModel
import app.tabs.TabItem
import androidx.compose.material.Tab
import androidx.compose.material.LocalContentColor
import kotlinx.coroutines.CoroutineScope
import t8.PagerState

@Composable
fun TabRowContent(
    tabs: List<TabItem<HistoryListPageViewModel>>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    // Each click launches scrollToPage for this index in scope; selected and unselected content
    // colors are both LocalContentColor, so the content color does not change with selection.
    tabs.forEachIndexed { index: Int, historyPoolTabItem: TabItem<HistoryListPageViewModel> ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = LaunchScrollToPageAction(scope, pagerState, index),
            text = {
                TabTitleContent(historyPoolTabItem)
            },
            selectedContentColor = LocalContentColor.current,
            unselectedContentColor = LocalContentColor.current
        )
    }
}
