/*
 * Declares the injection method that the offer sheet base calls on its cast component.
 */
package app.injection.payments;

import com.belronex.passengerapp.presentation.booking.payments.components.OfferCreditCardActionsBottomSheetFragment;

public interface OfferCreditCardActionsInjector {

    void inject(OfferCreditCardActionsBottomSheetFragment offerCreditCardActionsBottomSheetFragment);
}
