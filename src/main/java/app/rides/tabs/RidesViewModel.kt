/*
 * Drives a three-tab rides screen with upcoming, active and past rides, each backed by its own
 * list view model. Tab titles get counts when the tabs are built. Selecting a page refreshes it
 * and starts a fetch for it and its neighbours, once per index. Tab-loaded callbacks collect
 * distinct indices, and when the second one arrives the screen switches to content.
 */
package app.rides.tabs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.history3.ActiveBookingsViewModel
import app.history3.BookingsViewModel
import app.history3.FetchHistoryAction
import app.history3.HistoryListPageViewModel
import app.history3.UpcomingBookingsViewModel
import app.tabs.TabItem
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.toolbar.ToolbarModel
import app.locale3.ViewStatus
import app.ui.ScreenViewModel
import app.ui.getStringResource as stringResource

class RidesViewModel(
    application: Application,
    private val yourRidesTab: BookingsViewModel,
    private val upcomingTab: UpcomingBookingsViewModel,
    private val activeTab: ActiveBookingsViewModel,
    private val onDismiss: () -> Unit
) : ScreenViewModel(application) {

    val stateLiveData = MutableLiveData<ToolbarModel>()
    val progressLiveData = MutableLiveData<Int>()
    var selectedIndex = 0
    var isReady = false
    /**
     * Counts in the titles come from the tab models' page state at construction time.
     */
    val tabs = createTabs()
    val tabsLiveData = MutableLiveData(tabs)
    private val loadedTabs = mutableSetOf<Int>()
    /**
     * Collects distinct indices from onTabLoaded; because the check uses ==, only the second
     * distinct index reaches the content switch, and repeats or a third index do nothing.
     */
    private val requestedTabs = mutableSetOf<Int>()
    private val requiredTabCount = 2

    companion object {
        /**
         * For example, withCount(3, "Upcoming") gives "Upcoming (3)", while a zero or negative
         * count or an empty title returns the title unchanged.
         */
        fun withCount(count: Int, title: String): String {
            return when {
                title.isEmpty() -> title
                count <= 0 -> title
                else -> "$title ($count)"
            }
        }
    }

    override fun requestDismiss() {
        onDismiss()
    }

    fun createTabs(): List<TabItem<HistoryListPageViewModel>> {
        val upcomingTitle =
            withCount(
                upcomingTab.pageState.value?.filter { it.isInProgress == false && it.date != null || it.scheduleType == 2 }?.size
                    ?: 0,
                stringResource(R.string.history_tabUpcomingRides)
            )
        val activeTitle = withCount(
            activeTab.pageState.value?.filter { it.isInProgress == true }?.size ?: 0,
            stringResource(R.string.history_tabActiveRides)
        )
        val pastTitle = withCount(
            0,
            stringResource(R.string.history_tabYourRides)
        )
        val upcomingTab = TabItem(upcomingTitle, upcomingTab)
        val activeTab = TabItem(activeTitle, activeTab)
        val pastTab = TabItem(pastTitle, yourRidesTab)
        return listOf(upcomingTab, activeTab, pastTab)
    }

    override fun refresh() {
        tabsLiveData.value?.get(selectedIndex)?.tab?.refresh()
    }

    fun onPageSelected(index: Int) {
        selectedIndex = index
        tabsLiveData.value?.get(index)?.tab?.refresh()
        // Starts loading the selected page and its direct neighbours
        val indicesToLoad = listOf(
            index,
            minOf(index + 1, tabs.size - 1),
            maxOf(index - 1, 0)
        ).distinct()
        // With three tabs, index 0 gives [0, 1, 0] and then [0, 1] after distinct, and index 2
        // gives [2, 1].
        indicesToLoad.forEach {
            // An index is marked before the job check, so a tab that already had a fetchJob is
            // never reconsidered here.
            if (!loadedTabs.contains(it)) {
                loadedTabs.add(it)
                val viewModel = tabsLiveData.value?.get(it)?.tab
                val fetchJob = viewModel?.fetchJob
                // A tab is reset and fetched only when it has no job yet; storing the job on the
                // tab lets later calls see it.
                if (viewModel != null && fetchJob == null) {
                    viewModel.setStatus(ViewStatus.Loading)
                    viewModel.pageItems.clear()
                    viewModel.bookings.clear()
                    viewModel.fetchJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
                        FetchHistoryAction(viewModel).invoke(this)
                    }
                }
            }
        }
    }

    fun onTabLoaded(index: Int) {
        requestedTabs.add(index)
        if (requestedTabs.size == requiredTabCount) {
            if ((activeTab.pageState.value?.size ?: 0) > 0 && errorState.value == true) {
                progressLiveData.postValue(1)
            }
            setStatus(ViewStatus.Content)
        }
    }
}
