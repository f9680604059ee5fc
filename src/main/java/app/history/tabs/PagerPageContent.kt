/*
 * Renders one pager page by passing the tab's content at that index to HistoryPageScreen.
 */
package app.history.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.history3.HistoryListPageViewModel
import app.tabs.TabItem
import t8.PagerScope

@Composable
fun PagerPageContent(
    tabs: List<TabItem<HistoryListPageViewModel>>,
    onClick: () -> Unit,
    pagerScope: PagerScope,
    index: Int
) {
    // Remembered per onClick, so the wrapper is reused across recompositions.
    HistoryPageScreen(tabs[index].content, remember(onClick) { InvokeOnClickLambda(onClick) })
}
