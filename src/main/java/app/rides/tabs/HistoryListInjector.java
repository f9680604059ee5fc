/*
 * Injection entry point that HistoryListFragmentBase calls on its generated component.
 */
package app.rides.tabs;

import com.belronex.passengerapp.presentation.history.presentation.historylist.HistoryListFragment;

public interface HistoryListInjector {
    void inject(HistoryListFragment fragment);
}
