package com.belronex.passengerapp.presentation.favourites.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import addresspicker.AddressPickerInjector;

/**
 * Injects the add favourite flow activity once its context is available, which comes before any
 * field use in onCreate.
 */
public final class AddFavouriteFlowActivityContextListener implements OnContextAvailableListener {
    public final BaseAddFavouriteFlowActivity activity;

    public AddFavouriteFlowActivityContextListener(AddFavouriteFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Shares the activity's flag, so repeated context callbacks never inject twice.
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((AddressPickerInjector) activity.generatedComponent()).injectAddFavouriteFlowActivity((AddFavouriteFlowActivity) activity);
        }
    }
}
