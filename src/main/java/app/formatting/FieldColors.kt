package app.formatting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.passenger.theme.PassengerAppTheme

/**
 * The colours of an input field's frame: [outline] around it and its cursor, [muted] for its parts
 * while it is disabled.
 */
data class FieldColors(
    val outline: Color,
    val muted: Color,
)

/**
 * The input field colours of the current theme.
 */
@Composable
@ReadOnlyComposable
fun fieldColors(): FieldColors = FieldColors(
    outline = PassengerAppTheme.colors.colorState07.value,
    muted = PassengerAppTheme.colors.colorState08.value,
)
