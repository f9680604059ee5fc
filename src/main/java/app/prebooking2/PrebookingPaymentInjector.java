package app.prebooking2;

import com.belronex.passengerapp.presentation.booking.prebooking.PrebookingPaymentAuthorizationFragment;

/**
 * Injection call that PrebookingPaymentFragmentBase makes on its component at first attach.
 */
public interface PrebookingPaymentInjector {
    void injectPrebookingPayment(PrebookingPaymentAuthorizationFragment prebookingPaymentAuthorizationFragment);
}
