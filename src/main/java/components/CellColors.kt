package components

import androidx.compose.ui.graphics.Color

/**
 * The colours a cell's text is drawn in: its title, and its subtitle under it.
 */
data class CellColors(
    val title: Color,
    val subtitle: Color,
)
