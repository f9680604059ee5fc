package app.ride.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens
import app.toolbar.PrimaryButtonModel

/**
 * The app's main call-to-action button in the theme's primary colours, drawn from [model]: its
 * title, an optional subtitle under it, a spinner instead of the text while loading, and nothing
 * at all when the model is not visible.
 */
@Composable
fun primaryButtonDefault(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
) {
    primaryButtonColors(modifier = modifier, model = model)
}

/**
 * The primary button of [primaryButtonDefault] with its own [backgroundColor] and [borderColor];
 * the text takes [contentColor]. A loading button keeps its colours but takes no clicks.
 */
@Composable
fun primaryButtonColors(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    backgroundColor: Color = MaterialTheme.colors.primary,
    borderColor: Color = backgroundColor,
    contentColor: Color = MaterialTheme.colors.onPrimary,
) {
    if (!model.isVisible) return
    Button(
        onClick = { if (!model.isLoading) model.onClick() },
        modifier = modifier.heightIn(min = Dimens.minButtonHeight),
        enabled = model.isEnabled,
        shape = MaterialTheme.shapes.small,
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        ),
    ) {
        if (model.isLoading) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.size(Dimens.iconSize),
                    color = contentColor,
                    strokeWidth = Dimens.badgeStrokeWidth,
                )
            }
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = model.title,
                    style = MaterialTheme.typography.button,
                    textAlign = TextAlign.Center,
                )
                model.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(top = Dimens.textSpacing),
                        style = MaterialTheme.typography.caption,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
