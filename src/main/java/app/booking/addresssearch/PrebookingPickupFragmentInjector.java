/*
 * Holds the injection method PrebookingPickupFragmentBase calls after casting its component to
 * this type.
 */
package app.booking.addresssearch;

import com.belronex.passengerapp.presentation.booking.address.search.SearchPrebookingConfirmationPickupAddressFragment;

public interface PrebookingPickupFragmentInjector {
    void injectSearchPrebookingConfirmationPickupAddressFragment(SearchPrebookingConfirmationPickupAddressFragment fragment);
}
