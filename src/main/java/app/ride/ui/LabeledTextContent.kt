package app.ride.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.passenger.theme.PassengerAppTheme as PassengerTheme

class LabeledTextContent(
    val label: String,
    val enabled: Boolean,
    val text: String,
    val color: Color,
    val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text is only shown while the label is empty
        if (label.isEmpty()) {
            // The theme's subhead style in semibold weight.
            val textStyle = PassengerTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
            // Enabled text is held to one line; disabled text may wrap without limit.
            val maxLines = when (enabled) {
                true -> 1
                false -> Int.MAX_VALUE
            }

            // Overflow is ellipsis; all other unset parameters keep their defaults
            Text(
                text,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = textStyle
            )
        }
        // Content always runs after the text, whether or not the text was emitted.
        content()
    }
}
