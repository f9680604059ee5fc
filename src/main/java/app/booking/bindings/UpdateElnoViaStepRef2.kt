/*
 * Wraps receiver.updateElnoViaStep() as a suspend no-argument callback that suspends until the
 * call returns.
 */
package app.booking.bindings

import app.navigation5.ElnoViaCoordinator as PaymentRouterImpl

class UpdateElnoViaStepRef2(
	// Fields
	private val receiver: PaymentRouterImpl,
) : suspend () -> Unit {
	override suspend operator fun invoke() {
		receiver.updateElnoViaStep()
	}
}
