package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class GoToEditCreditCardRef(
    private val receiver: OnboardingFlowCoordinatorImpl
) : (String) -> Unit {
    /**
     * The string is passed through unchanged as the card to edit; no empty check is made here.
     */
    override fun invoke(p1: String) {
        receiver.goToEditCreditCard(p1)
    }
}
