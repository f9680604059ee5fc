package app.history.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.history3.HistoryListPageViewModel
import app.passenger.theme.Dimens
import app.tabs.TabItem
import kotlinx.coroutines.CoroutineScope
import t8.HorizontalPager
import t8.PagerState

/**
 * The history tabs over a pager whose state the screen keeps: the tab row on [bgColor] follows
 * [pagerState] and a tab tap scrolls it in [coroutineScope]; each page shows its tab's list. The
 * screen collects the page changes itself ([onSelectTab] is what it reports them to), and the
 * selection it was last given, [selectedTabIndex], is the tab shown until the pager reports one.
 */
@Composable
fun HistoryTabsContent(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    onSelectTab: (Int) -> Unit,
    selectedTabIndex: Int,
    bgColor: Color,
    tabs: List<Any>,
) {
    @Suppress("UNCHECKED_CAST")
    val historyTabs = tabs.filterIsInstance<TabItem<*>>() as List<TabItem<HistoryListPageViewModel>>
    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(
            selectedTabIndex = if (pagerState.pageCount > 0) pagerState.currentPage else selectedTabIndex,
            modifier = Modifier.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding),
            backgroundColor = bgColor,
            indicator = { tabPositions -> TabIndicatorOffsetLambda(pagerState, tabPositions) },
            divider = {},
        ) {
            TabRowContent(historyTabs, pagerState, coroutineScope)
        }
        HorizontalPager(count = historyTabs.size, state = pagerState) { index ->
            PagerPageContent(historyTabs, PageLoadedAction(pagerState, onSelectTab, index), this, index)
        }
    }
}

/**
 * Run when the page at [index] has shown its content: when it is the pager's current page, it is
 * reported to [onSelectTab], so a selection made before the list arrived is confirmed once it shows.
 */
private class PageLoadedAction(
    private val pagerState: PagerState,
    private val onSelectTab: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        if (pagerState.currentPage == index) onSelectTab(index)
    }
}
