/*
 * Holds the injection method that OfferVehicleListFragmentBase casts its fragment component to on
 * first attach.
 */
package app.offer.vehiclelist;

import com.belronex.passengerapp.presentation.booking.offer.offers.OfferVehicleListFragment;

public interface OfferVehicleListFragmentInjector {
    void injectOfferVehicleListFragment(OfferVehicleListFragment offerVehicleListFragment);
}
