/*
 * Wraps receiver.goToStore() as a suspend no-argument callback that suspends until that call
 * finishes.
 */
package app.booking.bindings

import app.navigation5.ElnoViaCoordinator as PaymentRouterImpl

class GoToStoreRef(
	// Fields
	private val receiver: PaymentRouterImpl,
) : suspend () -> Unit {
	override suspend operator fun invoke() {
		receiver.goToStore()
	}
}
