package app.booking.bindings

/**
 * Suspending callback for a dismissed payment authorization.
 */
class PaymentAuthorizationDismissRef(
    private val receiver: app.payment.cards.EditCardRouter,
) {

    suspend operator fun invoke() = receiver.onPaymentAuthorizationDismissed()
}
