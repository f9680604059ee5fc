/*
 * One preset tip choice: its amount, display label and whether it is selected.
 */
package app.tip

data class Tip(
    val amount: Double,
    val name: String,
    val isSelected: Boolean
)
