/*
 * Declares the one method a component uses to inject a HistoryEditPrebookingFragment.
 */
package booking;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingFragment;

public interface PrebookingEditFragmentInjector {
    public void injectPrebookingEditFragment(HistoryEditPrebookingFragment historyEditPrebookingFragment);
}
