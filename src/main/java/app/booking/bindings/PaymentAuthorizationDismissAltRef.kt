/*
 * A suspending callable that forwards to the router's onPaymentAuthorizationDismissed, without
 * implementing any function type.
 */
package app.booking.bindings

class PaymentAuthorizationDismissAltRef(
    private val receiver: app.booking.flow.EditCardRouter,
) {

    suspend operator fun invoke() = receiver.onPaymentAuthorizationDismissed()
}
