/*
 * The method PrebookingViaFragmentBase invokes after casting its component to this interface.
 */
package app.booking.addresssearch;

import com.belronex.passengerapp.presentation.booking.address.search.SearchPrebookingConfirmationViaAddressFragment;

public interface PrebookingViaFragmentInjector {
    void injectSearchPrebookingConfirmationViaAddressFragment(SearchPrebookingConfirmationViaAddressFragment fragment);
}
