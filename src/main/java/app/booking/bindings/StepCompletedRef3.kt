/*
 * Adapts an OnboardingFlowCoordinatorImpl into a suspending no-argument function that marks the
 * current onboarding step complete.
 */
package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl

// OnboardingFlowCoordinatorImpl.onStepCompleted()
public class StepCompletedRef3(
    private val receiver: OnboardingFlowCoordinatorImpl,
) : suspend () -> Unit? {
    /**
     * The nullable result of onStepCompleted is returned unchanged, so callers can receive null.
     */
    public override suspend operator fun invoke(): Unit? =
            (receiver as OnboardingFlowCoordinator).onStepCompleted()
}
