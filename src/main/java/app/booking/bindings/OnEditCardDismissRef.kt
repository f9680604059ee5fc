/*
 * Exposes receiver.onEditCardDismiss() as a synchronous no-argument callback with no logic of its
 * own.
 */
package app.booking.bindings

import app.payment.cards.ManagePaymentMethodsRouterImpl

class OnEditCardDismissRef(
	// Fields
	private val receiver: ManagePaymentMethodsRouterImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.onEditCardDismiss()
	}
}
