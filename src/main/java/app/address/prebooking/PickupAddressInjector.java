/*
 * Declares the injection hook for SearchHistoryEditPrebookingPickupAddressFragment, which
 * HiltPickupAddressFragment calls on first attach.
 */
package app.address.prebooking;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingPickupAddressFragment;

public interface PickupAddressInjector {
    void injectPickupAddressFragment(SearchHistoryEditPrebookingPickupAddressFragment searchHistoryEditPrebookingPickupAddressFragment);
}
