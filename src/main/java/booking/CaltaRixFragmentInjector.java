package booking;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment;

/**
 * The fragment component is cast to this type in HiltCaltaRixFragmentBase.onAttach, so it
 * must implement it.
 */
public interface CaltaRixFragmentInjector {
    public void injectCaltaRixFragment(HistoryEditPrebookingCaltaRixFragment historyEditPrebookingCaltaRixFragment);
}
