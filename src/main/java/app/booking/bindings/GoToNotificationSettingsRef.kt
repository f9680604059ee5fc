/*
 * A plain no-argument callback that forwards each invocation to
 * receiver.openNotificationSettings().
 */
package app.booking.bindings

import app.navigation5.ElnoViaCoordinator as PaymentRouterImpl

class GoToNotificationSettingsRef(
	// Fields
	private val receiver: PaymentRouterImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.openNotificationSettings()
	}
}
