/*
 * A suspend callback that takes a booking id and forwards it to
 * receiver.goToWaitingConfirmationCancellationReasons, suspending until that call returns.
 */
package app.booking.bindings

import app.navigation5.ElnoViaCoordinator as PaymentRouterImpl

class GoToWaitingConfirmationCancellationReasonsRef(
	// Fields
	private val receiver: PaymentRouterImpl,
) : suspend (String) -> Unit {
	override suspend operator fun invoke(bookingId: String) {
		receiver.goToWaitingConfirmationCancellationReasons(bookingId)
	}
}
