/*
 * Contract the fragment's component is cast to, to inject dependencies into a
 * DeliveryPaymentAuthorizationFragment.
 */
package paymentauthorization;

import com.belronex.passengerapp.presentation.booking.paymentauthorization.DeliveryPaymentAuthorizationFragment;

public interface DeliveryPaymentAuthorizationInjector {
    void injectDeliveryPaymentAuthorizationFragment(DeliveryPaymentAuthorizationFragment deliveryPaymentAuthorizationFragment);
}
