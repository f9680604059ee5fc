package com.belronex.passengerapp.presentation.menu.about.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import about.AboutInjector;

/**
 * Injects the about activity once its context is available, which comes before any field use in
 * onCreate.
 */
public final class AboutActivityContextListener implements OnContextAvailableListener {
    public final BaseAboutActivity activity;

    public AboutActivityContextListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Shares the activity's flag, so repeated context callbacks never inject twice.
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((AboutInjector) activity.generatedComponent()).injectAboutActivity((AboutActivity) activity);
        }
    }
}
