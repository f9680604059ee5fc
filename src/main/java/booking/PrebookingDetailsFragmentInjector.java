/*
 * Declares the one method a component uses to inject a HistoryPrebookingDetailsFragment's
 * dependencies.
 */
package booking;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment;

public interface PrebookingDetailsFragmentInjector {
    public void injectPrebookingDetailsFragment(HistoryPrebookingDetailsFragment historyPrebookingDetailsFragment);
}
