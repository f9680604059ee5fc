/*
 * Describes one list item action: its text, icon, type and tap handler.
 */
package app.toolbar

import evlarel.IconModel

data class ListItemActionModel(
    val text: String,
    val onClick: () -> Unit,
    val icon: IconModel,
    val type: ListItemActionType
)
