/*
 * Injects the edit-card activity when its context becomes available, at most once per activity, by
 * checking and setting the activity's injected flag.
 */
package app.payments;

import android.content.Context;

import com.belronex.passengerapp.presentation.payments.presentation.EditCardFlowActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EditCardFlowContextListener implements OnContextAvailableListener {
    public final EditCardFlowBaseActivity activity;

    public EditCardFlowContextListener(EditCardFlowActivity editCardFlowActivity) {
        this.activity = editCardFlowActivity;
    }

    @Override // app.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        EditCardFlowBaseActivity editCardFlowBaseActivity = this.activity;
        if (editCardFlowBaseActivity.injected) {
            return;
        }
        // Marked before injection, so a repeat callback returns early; the component cast needs
        // the component to implement EditCardFlowComponent.
        editCardFlowBaseActivity.injected = true;
        ((EditCardFlowComponent) editCardFlowBaseActivity.generatedComponent()).injectEditCardFlowActivity((EditCardFlowActivity) this.activity);
    }
}
