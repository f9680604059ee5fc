/*
 * Adapts the router's onAddCardDismiss into a plain no-argument callback object.
 */
package app.booking.bindings

class AddCardDismissAltRef2(
    private val receiver: app.payment.cards.ManagePaymentMethodsRouter,
) : Function0<Unit> {

    override operator fun invoke() = receiver.onAddCardDismiss()
}
