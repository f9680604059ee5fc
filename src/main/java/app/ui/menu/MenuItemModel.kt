/*
 * Menu entry; by default it has a new BadgeModel, is visible and has no click handler.
 */
package app.ui.menu

import evlarel.IconModel
import app.toolbar.BadgeModel

internal data class MenuItemModel(
    val icon: IconModel,
    val text: String,
    val badge: BadgeModel = BadgeModel(),
    val isVisible: Boolean = true,
    val onClick: (() -> Unit)? = null
)
