package com.belronex.passengerapp.presentation.favourites.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import manage.ManageInjector;

/**
 * Injects the manage favourites flow activity once its context is available, which comes before
 * any field use in onCreate.
 */
public final class ManageFavouritesFlowActivityContextListener implements OnContextAvailableListener {
    public final BaseManageFavouritesFlowActivity activity;

    public ManageFavouritesFlowActivityContextListener(ManageFavouritesFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Shares the activity's flag, so repeated context callbacks never inject twice.
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((ManageInjector) activity.generatedComponent()).injectManageFavouritesFlowActivity((ManageFavouritesFlowActivity) activity);
        }
    }
}
