package app.ride.ui

import androidx.compose.ui.graphics.Color

/**
 * Equality and copy cover all four colors, so the two icon tints count as well.
 */
data class SimpleCellColors(
    val titleColor: Color,
    val subtitleColor: Color,
    val startIconTint: Color,
    val endIconTint: Color,
) {
    // Both icon tints fall back to the same library color constant.
    constructor(titleColor: Color, subtitleColor: Color) : this(titleColor, subtitleColor, Color.Unspecified, Color.Unspecified)
}
