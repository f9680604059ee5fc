/*
 * Turns receiver.end() into a suspend callback that adds no dispatching or state of its own.
 */
package app.booking.bindings

import app.navigation5.ElnoViaCoordinator as PaymentRouterImpl

class EndRideSecondRef(
	// Fields
	private val receiver: PaymentRouterImpl,
) : suspend () -> Unit {
	override suspend operator fun invoke() {
		receiver.end()
	}
}
