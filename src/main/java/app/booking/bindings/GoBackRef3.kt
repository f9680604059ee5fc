package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
internal class GoBackRef3(
    private val receiver: OnboardingFlowCoordinatorImpl
) : () -> Unit {
    /**
     * Synchronous back navigation delegated to the onboarding flow coordinator.
     */
    override fun invoke() {
        receiver.goBack()
    }
}
