/*
 * Describes an option cell: a drawable resource id, text, badge and tap handler.
 */
package app.toolbar

import androidx.annotation.DrawableRes

data class OptionCellModel(
    @DrawableRes
    val resourceId: Int,
    val text: String,
    val badge: BadgeModel,
    val onClick: () -> Unit
)
