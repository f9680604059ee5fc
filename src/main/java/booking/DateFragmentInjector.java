/*
 * Declares the one method through which a component injects a HistoryEditPrebookingDateFragment's
 * dependencies.
 */
package booking;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment;

public interface DateFragmentInjector {
    public void injectDateFragment(HistoryEditPrebookingDateFragment historyEditPrebookingDateFragment);
}
