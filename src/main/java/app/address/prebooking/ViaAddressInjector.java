/*
 * Declares the injection hook for SearchHistoryEditPrebookingViaAddressFragment, which
 * HiltViaAddressFragment calls on first attach.
 */
package app.address.prebooking;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingViaAddressFragment;

public interface ViaAddressInjector {
    void injectViaAddressFragment(SearchHistoryEditPrebookingViaAddressFragment searchHistoryEditPrebookingViaAddressFragment);
}
