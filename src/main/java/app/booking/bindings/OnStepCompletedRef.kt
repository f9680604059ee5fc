/*
 * Wraps the onboarding coordinator's onStepCompleted() as a suspend callback that callers await.
 */
package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinatorImpl

class OnStepCompletedRef(
	// Fields
	private val receiver: OnboardingFlowCoordinatorImpl,
) : suspend () -> Unit {
	override suspend operator fun invoke() {
		receiver.onStepCompleted()
	}
}
