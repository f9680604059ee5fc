package extensions

import app.payment5.PaymentMethod2

/**
 * The id under which [paymentMethod] is known to the backend: a wallet or cash method built
 * without a token carries its fixed id, a card or account its backend id.
 */
fun paymentMethodId(paymentMethod: PaymentMethod2): String = paymentMethod.id
