/*
 * Contract the fragment's component is cast to, to inject dependencies into a
 * BookingPaymentAuthorizationFragment.
 */
package paymentauthorization;

import com.belronex.passengerapp.presentation.booking.paymentauthorization.BookingPaymentAuthorizationFragment;

public interface BookingPaymentAuthorizationInjector {
    void injectBookingPaymentAuthorizationFragment(BookingPaymentAuthorizationFragment bookingPaymentAuthorizationFragment);
}
