package app.ui.sizing

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

/**
 * Makes the element as wide as it is tall: the height constraints are matched first, so after
 * fillMaxHeight the width follows the height.
 */
fun Modifier.squareSize(): Modifier = this.aspectRatio(1f, matchHeightConstraintsFirst = true)
