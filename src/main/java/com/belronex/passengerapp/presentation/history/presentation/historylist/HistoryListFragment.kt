package com.belronex.passengerapp.presentation.history.presentation.historylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.history.tabs.HistoryScreen
import app.rides.tabs.FirstTabLoaded
import app.rides.tabs.HistoryListFragmentBase
import app.rides.tabs.RidesViewModel
import app.rides.tabs.SecondTabLoaded
import app.rides.tabs.ThirdTabLoaded

/**
 * The ride history: upcoming, active and past bookings as three tabs. Each tab reports its first
 * load back to the view model, which marks the screen ready once enough tabs have loaded.
 */
class HistoryListFragment : HistoryListFragmentBase<RidesViewModel>(RidesViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)

        // Tab order is upcoming, active, past, the order the TabLoaded callbacks count by.
        viewModel.tabs.getOrNull(0)?.tab?.onHistoryLoaded = FirstTabLoaded(viewModel)
        viewModel.tabs.getOrNull(1)?.tab?.onHistoryLoaded = SecondTabLoaded(viewModel)
        viewModel.tabs.getOrNull(2)?.tab?.onHistoryLoaded = ThirdTabLoaded(viewModel)

        return ComposeView(requireContext()).apply {
            setContent {
                HistoryScreen(historyListViewModel = viewModel)
            }
        }
    }
}
