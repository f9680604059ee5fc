/*
 * A plain no-argument callback that forwards each invocation to receiver.goToCall().
 */
package app.booking.bindings

import app.navigation5.ElnoViaCoordinator as PaymentRouterImpl

class GoToCallRef(
	// Fields
	private val receiver: PaymentRouterImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.goToCall()
	}
}
