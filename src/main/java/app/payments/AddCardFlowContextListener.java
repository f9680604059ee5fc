/*
 * Injects the add-card activity when its context becomes available, at most once per activity, by
 * checking and setting the activity's injected flag.
 */
package app.payments;

import android.content.Context;

import com.belronex.passengerapp.presentation.payments.presentation.AddCardFlowActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddCardFlowContextListener implements OnContextAvailableListener {
    public final AddCardFlowBaseActivity activity;

    public AddCardFlowContextListener(AddCardFlowActivity addCardFlowActivity) {
        this.activity = addCardFlowActivity;
    }

    @Override // app.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        AddCardFlowBaseActivity addCardFlowBaseActivity = this.activity;
        if (addCardFlowBaseActivity.injected) {
            return;
        }
        // Marked before injection, so a repeat callback returns early; the component cast needs
        // the component to implement AddCardFlowComponent.
        addCardFlowBaseActivity.injected = true;
        ((AddCardFlowComponent) addCardFlowBaseActivity.generatedComponent()).injectAddCardFlowActivity((AddCardFlowActivity) this.activity);
    }
}
