/*
 * The injection hook that DeliveryDestinationFragmentBase reaches by casting its component to this
 * interface.
 */
package app.booking.addresssearch;

import com.belronex.passengerapp.presentation.booking.address.search.SearchDeliveryDestinationAddressFragment;

public interface DeliveryDestinationFragmentInjector {
    void injectSearchDeliveryDestinationAddressFragment(SearchDeliveryDestinationAddressFragment fragment);
}
