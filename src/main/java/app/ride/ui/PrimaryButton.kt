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
 * The app's main call-to-action button, filled with the theme's primary colour and drawn from
 * [model]: its title, an optional subtitle under it, a spinner instead of the text while loading,
 * and nothing at all when the model is not visible.
 */
@Composable
fun primaryButtonDefault(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
) {
    primaryButtonColors(
        modifier = modifier,
        model = model,
        backgroundColor = MaterialTheme.colors.primary,
        borderColor = MaterialTheme.colors.primary,
    )
}

/**
 * The button of [primaryButtonDefault] in other colours: by default the secondary style, outlined
 * and lettered in the primary colour on the surface, for the action that must not compete with
 * the main one. Text on any other background takes the on-primary colour. A loading button keeps
 * its colours but takes no clicks.
 */
@Composable
fun primaryButtonColors(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    backgroundColor: Color = MaterialTheme.colors.surface,
    borderColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = if (backgroundColor == MaterialTheme.colors.surface) {
        MaterialTheme.colors.primary
    } else {
        MaterialTheme.colors.onPrimary
    },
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
