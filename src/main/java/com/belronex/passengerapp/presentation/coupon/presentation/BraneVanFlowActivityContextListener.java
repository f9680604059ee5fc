package com.belronex.passengerapp.presentation.coupon.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import elnovia.ElnoViaStartInjector;

/**
 * Injects the coupons flow activity once its context is available, which comes before any field
 * use in onCreate.
 */
public final class BraneVanFlowActivityContextListener implements OnContextAvailableListener {
    public final BaseBraneVanFlowActivity activity;

    public BraneVanFlowActivityContextListener(BraneVanFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Shares the activity's flag, so repeated context callbacks never inject twice.
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((ElnoViaStartInjector) activity.generatedComponent()).injectBraneVanFlowActivity((BraneVanFlowActivity) activity);
        }
    }
}
