/*
 * Injects the manage-payment-methods activity when its context becomes available. It runs at most
 * once per activity because it checks the activity's injected flag and sets it before injecting.
 */
package app.payments;

import android.content.Context;

import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ManagePaymentMethodsFlowContextListener implements OnContextAvailableListener {
    public final ManagePaymentMethodsFlowBaseActivity activity;

    public ManagePaymentMethodsFlowContextListener(ManagePaymentMethodsFlowActivity managePaymentMethodsFlowActivity) {
        this.activity = managePaymentMethodsFlowActivity;
    }

    @Override // app.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        ManagePaymentMethodsFlowBaseActivity managePaymentMethodsFlowBaseActivity = this.activity;
        if (managePaymentMethodsFlowBaseActivity.injected) {
            return;
        }
        // Marked before injection, so a repeat callback returns early. The component cast needs
        // the activity's component to implement ManagePaymentMethodsFlowComponent, and the
        // activity cast needs the runtime class to be ManagePaymentMethodsFlowActivity.
        managePaymentMethodsFlowBaseActivity.injected = true;
        ((ManagePaymentMethodsFlowComponent) managePaymentMethodsFlowBaseActivity.generatedComponent()).injectManagePaymentMethodsFlowActivity((ManagePaymentMethodsFlowActivity) this.activity);
    }
}
