/*
 * The object from generatedComponent() is cast to this type to inject the offer payment fragment.
 */
package app.booking.ui;

import com.belronex.passengerapp.presentation.booking.offer.payment.OfferPaymentMethodListBottomSheetFragment;

public interface OfferPaymentInjector {

    void injectOfferPaymentFragment(OfferPaymentMethodListBottomSheetFragment fragment);
}
