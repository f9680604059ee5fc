/*
 * Contract the fragment's component must implement to inject this fragment type.
 */
package caltarix;

import com.belronex.passengerapp.presentation.booking.offer.caltarix.OfferCaltaRixFragment;

public interface OfferCaltaRixInjector {
  void inject(OfferCaltaRixFragment fragment);
}
