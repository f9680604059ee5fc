/*
 * Declares the component method that injects members into an OnboardingEmailFragment.
 */
package onboarding.email;

import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment;

public interface OnboardingEmailInjector {
    void injectOnboardingEmailFragment(OnboardingEmailFragment appFragment);
}
