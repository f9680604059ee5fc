package app.ride.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import evlarel.ActionableTextModel

/**
 * A text button for [model]: its text in [color] and [style], clickable only while the model is
 * enabled.
 */
@Composable
fun ActionableTextButton(
    model: ActionableTextModel,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onPrimary,
    style: TextStyle = MaterialTheme.typography.button,
) {
    TextButton(
        onClick = model.onClick,
        modifier = modifier,
        enabled = model.enabled,
    ) {
        Text(
            text = model.text,
            color = color,
            style = style,
        )
    }
}
