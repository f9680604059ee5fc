/*
 * A plain no-argument callback that calls end() on the held history coordinator.
 */
package app.booking.bindings

import history.navigation.HistoryCoordinatorImpl

class EndTripRef(
	// Fields
	private val receiver: HistoryCoordinatorImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.end()
	}
}
