/*
 * Adapts an OnboardingFlowCoordinatorImpl into a no-argument function that steps the onboarding
 * flow back.
 */
package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl

// OnboardingFlowCoordinatorImpl.goBack()
public class GoBackRef4(
    private val receiver: OnboardingFlowCoordinatorImpl,
) : Function0<Unit> {
    /**
     * The call is made through the OnboardingFlowCoordinator type.
     */
    public override operator fun invoke(): Unit = (receiver as OnboardingFlowCoordinator).goBack()
}
