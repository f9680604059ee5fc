/*
 * Injection entry point that BaseHiltFragment casts its generated component to, to inject the
 * payment authorization confirmation fragment.
 */
package app.fragment;

import com.belronex.passengerapp.presentation.booking.elnovia.presentation.paymentauthconfirmation.PaymentAuthorizationConfirmationFragment;

public interface FragmentInjector {
  void injectFragment(PaymentAuthorizationConfirmationFragment fragment);
}
