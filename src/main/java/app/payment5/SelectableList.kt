package app.payment5

/**
 * The user's payment methods and the one currently chosen among them, if any.
 */
data class SelectableList(
    val items: List<PaymentMethod2>,
    val selection: PaymentMethod2?,
)
