package com.belronex.passengerapp.presentation.history.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import trip.TripInjector;

/**
 * Injects the ride history activity once its context is available, which comes before any field
 * use in onCreate.
 */
public final class HistoryActivityContextListener implements OnContextAvailableListener {
    public final BaseHistoryActivity activity;

    public HistoryActivityContextListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Shares the activity's flag, so repeated context callbacks never inject twice.
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((TripInjector) activity.generatedComponent()).injectHistoryActivity((HistoryActivity) activity);
        }
    }
}
