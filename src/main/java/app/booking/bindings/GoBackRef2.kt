/*
 * Exposes the onboarding coordinator's goBack() as a synchronous no-argument callback.
 */
package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinatorImpl

class GoBackRef2(
	// Fields
	private val receiver: OnboardingFlowCoordinatorImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.goBack()
	}
}
