/*
 * A suspend callback that takes a booking id and passes it to
 * receiver.goToDriverDetailsCancellationReasons, suspending until that call completes.
 */
package app.booking.bindings

import app.navigation5.ElnoViaCoordinator as PaymentRouterImpl

class GoToDriverDetailsCancellationReasonsRef(
	// Fields
	private val receiver: PaymentRouterImpl,
) : suspend (String) -> Unit {
	override suspend operator fun invoke(bookingId: String) {
		receiver.goToDriverDetailsCancellationReasons(bookingId)
	}
}
