/*
 * Declares the hook DeliveryPickupFragmentBase calls after casting its component to this type.
 */
package app.booking.addresssearch;

import com.belronex.passengerapp.presentation.booking.address.search.SearchDeliveryPickupAddressFragment;

public interface DeliveryPickupFragmentInjector {
    void injectSearchDeliveryPickupAddressFragment(SearchDeliveryPickupAddressFragment fragment);
}
