/*
 * Declares the one hook that fills in a SearchHistoryEditPrebookingDestinationAddressFragment's
 * dependencies, called once from HiltDestinationAddressFragment.onAttach.
 */
package app.address.prebooking;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingDestinationAddressFragment;

public interface DestinationAddressInjector {
    void injectDestinationAddressFragment(SearchHistoryEditPrebookingDestinationAddressFragment searchHistoryEditPrebookingDestinationAddressFragment);
}
