package modifiers

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * Lays the curved top image over the coloured box below it: the image is moved down by [mode]
 * pixels, so it overlaps the box that much and no seam shows between the two shapes.
 */
fun Modifier.curveImage(mode: Int): Modifier = this.offset { IntOffset(0, mode) }
