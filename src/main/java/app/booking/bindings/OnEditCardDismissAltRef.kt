/*
 * A plain no-argument callback that forwards each invocation to the payment methods router's
 * onEditCardDismiss().
 */
package app.booking.bindings

import app.payment.cards.ManagePaymentMethodsRouterImpl

class OnEditCardDismissAltRef(
	// Fields
	private val receiver: ManagePaymentMethodsRouterImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.onEditCardDismiss()
	}
}
