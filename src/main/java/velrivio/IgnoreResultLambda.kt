package velrivio

import app.booking.mapping.PaymentMethod2

/**
 * Selection handler that ignores the chosen payment method and returns nothing.
 */
object IgnoreResultLambda : (PaymentMethod2) -> Unit {
    override fun invoke(selectedCard: PaymentMethod2) {}
}
