package dashboard;

import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity;

/**
 * Implemented by the activity component: it fills the injected fields of {@link OnboardingActivity}.
 */
public interface DashboardInjector {
    void injectOnboardingActivity(OnboardingActivity activity);
}
