/*
 * Declares the injection method that the credit-card actions sheet base calls on its cast
 * component.
 */
package app.injection.payments;

import com.belronex.passengerapp.presentation.booking.payments.components.DeliveryCreditCardActionsBottomSheetFragment;

public interface CreditCardActionsSheetInjector {

    void inject(DeliveryCreditCardActionsBottomSheetFragment deliveryCreditCardActionsBottomSheetFragment);
}
