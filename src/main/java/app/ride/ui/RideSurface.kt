package app.ride.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.toolbar.BadgeModel

/**
 * A ride chip's card: [content] on a round-cornered surface of [color], with [badge] (when it is
 * visible) over the card's top-end corner in the theme's error color.
 */
@Composable
fun RideSurface(
    modifier: Modifier = Modifier,
    color: androidx.compose.ui.graphics.Color,
    badge: BadgeModel,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        Surface(shape = MaterialTheme.shapes.medium, color = color, content = content)
        Badge(modifier = Modifier.align(Alignment.TopEnd), color = MaterialTheme.colors.error, model = badge)
    }
}
