package com.belronex.passengerapp.presentation.profile.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import paymentmethods.PaymentMethodsEntryInjector;

/**
 * Injects the profile activity once its context is available, which comes before any field use in
 * onCreate.
 */
public final class ProfileActivityContextListener implements OnContextAvailableListener {
    public final BaseProfileActivity activity;

    public ProfileActivityContextListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Shares the activity's flag, so repeated context callbacks never inject twice.
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((PaymentMethodsEntryInjector) activity.generatedComponent()).injectProfileActivity((ProfileActivity) activity);
        }
    }
}
