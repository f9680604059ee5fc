/*
 * Exposes the history coordinator's end() as a synchronous no-argument callback.
 */
package app.booking.bindings

import history.navigation.HistoryCoordinatorImpl

class EndTripAltRef(
	// Fields
	private val receiver: HistoryCoordinatorImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.end()
	}
}
