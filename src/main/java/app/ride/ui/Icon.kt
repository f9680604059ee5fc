/*
 * Draws a small coloured circular badge with optional single-line white text centred on it, and
 * overlays that badge on the top-end corner of a caller-supplied icon. IconWithBadge places the
 * icon in an inner box and adds Badge after it, so the badge draws on top. Badge emits nothing
 * when the model is not visible.
 */
package app.ride.ui

import app.passenger.theme.PassengerAppTheme
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.passenger.theme.Dimens
import app.passenger.theme.ShapeSet
import app.toolbar.BadgeModel

@Composable
internal fun Badge(
    modifier: Modifier = Modifier,
    color: Color,
    model: BadgeModel
) {
    // Returning early emits no layout, so IconWithBadge then shows only the icon.
    if (!model.isVisible) return

    Box(modifier) {
        // Filled circle centred in the canvas, sized by its smaller side
        Canvas(Modifier.size(Dimens.dimension06)) {
            drawCircle(
                color,
                radius = size.minDimension / 2,
                center = Offset(
                    size.width / 2,
                    size.height / 2,
                ),
            )
        }
        // A null displayText leaves a plain dot; maxLines keeps any text from wrapping onto a
        // second line.
        model.displayText?.let {
            androidx.compose.material3.Text(
                text = it,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .align(Alignment.Center),
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = PassengerAppTheme.typography.caption,
            )
        }
    }
}

@Composable
internal fun IconWithBadge(
    modifier: Modifier = Modifier,
    badgeModifier: Modifier = Modifier,
    color: Color,
    model: BadgeModel,
    icon: @Composable () -> Unit
) {
    Box(modifier) {
        // The inner box lets badgeModifier size or pad the icon area apart from the outer box.
        Box(badgeModifier) {
            icon()
        }

        // Declared after the icon so it draws above it, aligned to the outer box's top-end corner.
        Badge(
            modifier = Modifier.align(Alignment.TopEnd),
            color = color,
            model = model
        )
    }
}
