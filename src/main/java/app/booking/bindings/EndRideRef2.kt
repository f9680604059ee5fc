/*
 * A suspend no-argument callback that forwards each invocation to receiver.end() from the caller's
 * coroutine.
 */
package app.booking.bindings

import app.navigation5.ElnoViaCoordinator as PaymentRouterImpl

class EndRideRef2(
	// Fields
	private val receiver: PaymentRouterImpl,
) : suspend () -> Unit {
	override suspend operator fun invoke() {
		receiver.end()
	}
}
