package app.ride.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.toolbar.PrimaryButtonModel
import evlarel.ActionableTextModel

/** How far a row is dragged aside to reveal its actions: [revealWidth] in dp. */
val RevealWidth: Dp = revealWidth.dp

/**
 * A text button for a secondary action: [model]'s title in the primary color, or a small loader
 * while it is loading; it is off while disabled or loading.
 */
@Composable
fun actionableTextButton(modifier: Modifier = Modifier, model: PrimaryButtonModel) {
    TextButton(
        onClick = model.onClick,
        modifier = modifier,
        enabled = model.isEnabled && !model.isLoading,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (model.isLoading) {
                CircularProgressIndicator(modifier = Modifier, strokeWidth = 2.dp)
            } else {
                Text(text = model.title, color = MaterialTheme.colors.primary, style = MaterialTheme.typography.button)
            }
        }
    }
}

/**
 * [model]'s text as a link in the primary color that runs its click; it is off unless both
 * [enabled] and the model are, and nothing is drawn without a model.
 */
@Composable
fun ActionableText(modifier: Modifier = Modifier, model: ActionableTextModel?, enabled: Boolean = true) {
    if (model == null) return
    TextButton(
        onClick = model.onClick,
        modifier = modifier,
        enabled = enabled && model.enabled,
    ) {
        Text(text = model.text, color = MaterialTheme.colors.primary, style = MaterialTheme.typography.button)
    }
}
