package app.onboarding;

import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity;

/**
 * Implemented by the generated component that injects the onboarding activity.
 */
public interface OnboardingActivityInjector {
    void injectOnboardingActivity(OnboardingActivity activity);
}
