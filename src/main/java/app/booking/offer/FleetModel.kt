/*
 * One fleet option: label, selection flag, and string-taking tap callback.
 */
package app.booking.offer

data class FleetModel(
    val id: String,
    val text: String,
    val isSelected: Boolean,
    val onClick: (String) -> Unit
)
