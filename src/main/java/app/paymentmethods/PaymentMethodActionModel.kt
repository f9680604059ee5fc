/*
 * A non-selectable payment list row with text, an optional icon and an optional click action.
 */
package app.paymentmethods

data class PaymentMethodActionModel(
    val text: String,
    val icon: Int?,
    val onClick: (() -> Unit)?
) : PaymentListItem
