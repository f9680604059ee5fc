/*
 * Builds the history screen as a full-size column with a tab row above a horizontal pager, both
 * driven by one remembered PagerState that starts on selectedTabIndex. Two launched effects keyed
 * on that state run ScrollToTopEffect and PageIndexCollector, which is handed onTabClick. Tab
 * clicks scroll the pager through the given scope, and each page shows its tab's content.
 */
package app.history.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.passenger.theme.Dimens
import app.history3.HistoryListPageViewModel
import app.tabs.TabItem
import android.compat.rememberPagerState
import androidx.compose.material.TabRow
import androidx.compose.foundation.layout.padding
import kotlinx.coroutines.CoroutineScope
import t8.HorizontalPager
import t8.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize

@Composable
fun HistoryTabsContent(
    scope: CoroutineScope,
    onTabClick: (Int) -> Unit,
    pageIndex: Int,
    backgroundColor: Color,
    tabs: List<TabItem<HistoryListPageViewModel>>,
    selectedTabIndex: MutableState<Int>,
    onItemClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The tab row, its indicator and the pager all share this one state.
        val pagerState: PagerState = rememberPagerState(selectedTabIndex.value)
        // Keyed on pagerState so the scroll effect runs once per pager state.
        LaunchedEffect(key1 = pagerState) { ScrollToTopEffect(pagerState) }
        // Keyed like the effect above, so it restarts only when pagerState changes.
        LaunchedEffect(key1 = pagerState) { PageIndexCollector(pagerState, onTabClick) }
        // The selected tab follows the pager's current page, not the selectedTabIndex parameter;
        // the divider is left empty.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding),
            backgroundColor = backgroundColor,
            indicator = { tabPositions -> TabIndicatorOffsetLambda(pagerState, tabPositions) },
            divider = {}
        ) {
            TabRowContent(tabs, pagerState, scope)
        }
        // Page count equals tabs.size, so every index passed to PagerPageContent is a valid
        // position in tabs.
        HorizontalPager(
            count = tabs.size,
            state = pagerState,
            content = { index: Int ->
                PagerPageContent(
                    tabs,
                    onItemClick,
                    this,
                    index
                )
            }
        )
    }
}
