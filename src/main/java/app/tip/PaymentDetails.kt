/*
 * One fare summary row: its label, formatted amount, and flags for bold text and the fees link.
 */
package app.tip

data class  PaymentDetails(
    val name: String,
    val value: String,
    val bold: Boolean = false,
    val howFeesWorkVisible: Boolean = false
)
