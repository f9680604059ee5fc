/*
 * Holds the payment summary: total price, method icon resource, and optional display text and
 * statement descriptor.
 */
package app.history.model

data class HistoryDetailsPaymentModel(
    val totalPrice: String,
    val paymentMethodIconResId: Int,
    val paymentMethodDisplay: String?,
    val bankStatementDescriptor: String?
)
