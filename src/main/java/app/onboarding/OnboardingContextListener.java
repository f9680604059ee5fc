package app.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity;

import dashboard.DashboardInjector;

/**
 * Injects the onboarding activity once its context is available, which comes before any field use
 * in onCreate.
 */
public final class OnboardingContextListener implements OnContextAvailableListener {
    public final BaseOnboardingActivity activity;

    public OnboardingContextListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Shares the activity's flag, so repeated context callbacks never inject twice.
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((DashboardInjector) activity.generatedComponent())
                    .injectOnboardingActivity((OnboardingActivity) activity);
        }
    }
}
