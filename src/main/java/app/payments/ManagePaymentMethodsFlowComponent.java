/*
 * Dagger component contract that injects a manage-payment-methods activity;
 * ManagePaymentMethodsFlowContextListener calls it once per activity instance.
 */
package app.payments;

import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity;

public interface ManagePaymentMethodsFlowComponent {
    void injectManagePaymentMethodsFlowActivity(ManagePaymentMethodsFlowActivity managePaymentMethodsFlowActivity);
}
