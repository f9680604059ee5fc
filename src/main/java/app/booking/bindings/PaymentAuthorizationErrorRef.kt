/*
 * Wraps onPaymentAuthorizationError() on the delivery coordinator as a suspend no-argument
 * callback that the caller awaits.
 */
package app.booking.bindings

import app.navigation5.PlaceDeliveryCoordinator as EditCardRouterImpl

class PaymentAuthorizationErrorRef(
	// Fields
	private val receiver: EditCardRouterImpl,
) : suspend () -> Unit {
	override suspend operator fun invoke() {
		receiver.onPaymentAuthorizationError()
	}
}
