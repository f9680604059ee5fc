/*
 * Dagger component contract that injects an edit-card activity; EditCardFlowContextListener calls
 * it once per activity.
 */
package app.payments;

import com.belronex.passengerapp.presentation.payments.presentation.EditCardFlowActivity;

public interface EditCardFlowComponent {
    void injectEditCardFlowActivity(EditCardFlowActivity editCardFlowActivity);
}
