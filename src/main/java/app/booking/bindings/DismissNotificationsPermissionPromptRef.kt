/*
 * Exposes receiver.dismissNotificationsPermissionPrompt() as a plain no-argument callback and
 * forwards each invocation directly and synchronously.
 */
package app.booking.bindings

import app.navigation5.ElnoViaCoordinator as PaymentRouterImpl

class DismissNotificationsPermissionPromptRef(
	// Fields
	private val receiver: PaymentRouterImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.dismissNotificationsPermissionPrompt()
	}
}
