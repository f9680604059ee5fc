/*
 * Shows ride history as a toolbar scaffold around a pager of tabs. HistoryScreen maps the rides
 * view model's LiveData into plain values and passes its methods as callbacks. HistoryContent
 * keeps the pager and the view model's selected index in step. Each page the pager settles on is
 * sent to onSelectTab, and a change of the selected index snaps the pager back to a page boundary.
 */
package app.history.tabs

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LiveData
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.localColors
import app.rides.tabs.RidesViewModel
import app.toolbar.ToolbarModel
import addcard.ToolbarScaffold

@Composable
fun HistoryScreen(historyListViewModel: RidesViewModel) {
    val tabs by historyListViewModel.tabsLiveData.observeAsState(listOf())
    val toolbarModel by historyListViewModel.stateLiveData.observeAsState(ToolbarModel())
    val isLoading by historyListViewModel.isLoading.observeAsState(false)
    val isContent by historyListViewModel.isContent.observeAsState(false)
    val isError by historyListViewModel.isError.observeAsState(false)
    PassengerAppTheme {
        HistoryContent(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbarModel = toolbarModel,
            tabs = tabs,
            currentTabLiveData = historyListViewModel.progressLiveData,
            onSelectTab = historyListViewModel::onPageSelected,
            onResumed = historyListViewModel::refresh
        )
    }
}

@Composable
fun HistoryContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarModel: ToolbarModel,
    tabs: List<Any>,
    currentTabLiveData: LiveData<Int>,
    onSelectTab: (Int) -> Unit,
    onResumed: () -> Unit
) {
    // Starts at tab 0 until the view model emits a selected index.
    val currentTabIndex by currentTabLiveData.observeAsState(0)
    val coroutineScope = rememberCoroutineScope()
    // The same colour backs both the scaffold and the tab content.
    val bgColor = localColors.current.colorState09.value
    // The page count is read through a lambda, so the pager follows the tabs list as it grows from
    // empty.
    val pagerState = rememberPagerState { tabs.size }

    // Reports every page the pager lands on, the first one included: selecting it is what loads
    // the tabs, so this runs while the scaffold still hides its content.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits only when currentPage differs from the last emitted value, so partial
        // swipes that stay on a page do not resend it.
        snapshotFlow { pagerState.currentPage }
            .collect { currentPage -> onSelectTab(currentPage) }
    }

    ToolbarScaffold(
        isLoading = isLoading,
        showContent = isContent,
        isError = isError,
        toolbar = toolbarModel,
        containerColor = bgColor
    ) {
        // Snaps the pager back to the start of its current page when the selected tab changes
        LaunchedEffect(currentTabIndex) {
            // Uses the pager's own current page rather than currentTabIndex, so this only clears
            // the scroll offset and never changes the page.
            pagerState.scrollToPage(
                page = pagerState.currentPage,
                pageOffsetFraction = 0f)
        }

        HistoryTabsContent(
            coroutineScope = coroutineScope,
            pagerState = pagerState,
            onSelectTab = onSelectTab,
            selectedTabIndex = currentTabIndex,
            bgColor = bgColor,
            tabs = tabs
        )

        // Keyed on Unit, so refresh runs once each time this content block enters composition, not
        // on recomposition.
        LaunchedEffect(Unit) {
            onResumed.invoke()
        }
    }
}
