package app.ride.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.passenger.theme.Dimens
import app.toolbar.PrimaryButtonModel

/**
 * The text of a price button: [model]'s title in [style] over its subtitle, when it has one, in
 * [secondaryStyle], both in [color] and dimmed while the button is not [enabled].
 */
@Composable
fun PriceText(
    model: PrimaryButtonModel,
    color: Color,
    style: TextStyle,
    secondaryStyle: TextStyle,
    enabled: Boolean,
) {
    val textColor = if (enabled) color else color.copy(alpha = ContentAlpha.disabled)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = model.title,
            color = textColor,
            style = style,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        model.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                color = textColor,
                style = secondaryStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** What a price button shows in place of its text while it loads: a spinner in [color]. */
@Composable
fun LoadingLabel(color: Color) {
    CircularProgressIndicator(
        modifier = Modifier.size(Dimens.iconSize),
        color = color,
        strokeWidth = Dimens.badgeStrokeWidth,
    )
}
