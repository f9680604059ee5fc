package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class GoToAddCreditCardRef3(
    private val receiver: OnboardingFlowCoordinatorImpl
) : () -> Unit {
    /**
     * Synchronous call into the onboarding coordinator to open the add card step.
     */
    override fun invoke() {
        receiver.goToAddCreditCard()
    }
}
