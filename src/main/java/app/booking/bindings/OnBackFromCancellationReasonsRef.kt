/*
 * Wraps the history coordinator's onBackFromCancellationReasons() as a suspend no-argument
 * callback that its caller awaits.
 */
package app.booking.bindings

import history.navigation.HistoryCoordinatorImpl

class OnBackFromCancellationReasonsRef(
	// Fields
	private val receiver: HistoryCoordinatorImpl,
) : suspend () -> Unit {
	override suspend operator fun invoke() {
		receiver.onBackFromCancellationReasons()
	}
}
