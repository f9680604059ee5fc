package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
internal class StepCompletedRef2(
    private val receiver: OnboardingFlowCoordinatorImpl
) : suspend () -> Unit {
    /**
     * Suspending callback, so the onboarding flow can finish its step work before the caller
     * continues.
     */
    override suspend fun invoke() {
        receiver.onStepCompleted()
    }
}
