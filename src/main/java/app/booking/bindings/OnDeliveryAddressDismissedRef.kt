/*
 * A plain no-argument callback that forwards each invocation to onDeliveryAddressDismissed() on
 * the delivery coordinator.
 */
package app.booking.bindings

import app.navigation5.PlaceDeliveryCoordinator as EditCardRouterImpl

class OnDeliveryAddressDismissedRef(
	// Fields
	private val receiver: EditCardRouterImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.onDeliveryAddressDismissed()
	}
}
