/*
 * Calling this object runs onAddCardDismiss on the held ManagePaymentMethodsRouter.
 */
package app.booking.bindings

class AddCardDismissRef2(
    private val receiver: app.payment.cards.ManagePaymentMethodsRouter,
) : Function0<Unit> {

    override operator fun invoke() = receiver.onAddCardDismiss()
}
