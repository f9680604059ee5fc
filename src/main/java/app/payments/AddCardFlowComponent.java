/*
 * Dagger component contract that injects an add-card activity; AddCardFlowContextListener calls
 * it.
 */
package app.payments;

import com.belronex.passengerapp.presentation.payments.presentation.AddCardFlowActivity;

public interface AddCardFlowComponent {
    void injectAddCardFlowActivity(AddCardFlowActivity addCardFlowActivity);
}
