/*
 * Exposes EditCardRouter.onPaymentAuthorizationDismissed through a suspending invoke operator.
 */
package app.booking.bindings

class PaymentAuthorizationDismissRef(
    private val receiver: app.booking.flow.EditCardRouter,
) {

    suspend operator fun invoke() = receiver.onPaymentAuthorizationDismissed()
}
