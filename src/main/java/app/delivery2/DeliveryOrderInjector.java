/*
 * Contract the fragment's component is cast to, so that it can inject a DeliveryOrderFragment.
 */
package app.delivery2;

import com.belronex.passengerapp.presentation.booking.delivery.DeliveryOrderFragment;

public interface DeliveryOrderInjector {
    void injectDeliveryOrderFragment(DeliveryOrderFragment deliveryOrderFragment);
}
