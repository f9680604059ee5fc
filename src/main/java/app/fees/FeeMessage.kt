/*
 * Holds the title and description shown for one kind of fee.
 */
package app.fees

data class FeeMessage(
    val title: String,
    val description: String
)
