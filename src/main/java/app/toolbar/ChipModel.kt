/*
 * Describes a chip: its image, click handler, icon-only flag and a hidden-by-default badge.
 */
package app.toolbar

data class ChipModel(
    val image: ContentDescribed,
    val iconOnly: Boolean = false,
    val onClick: () -> Unit,
    val badge: BadgeModel = BadgeModel(),
)
