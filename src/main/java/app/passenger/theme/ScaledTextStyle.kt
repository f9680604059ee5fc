package app.passenger.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * [style] with its font size and line height divided by the user's font scale, so text drawn in
 * fixed-size map markers keeps its designed size whatever the system font setting.
 */
@Composable
fun scaledTextStyle(style: TextStyle): TextStyle {
    val fontScale = LocalDensity.current.fontScale
    return style.copy(
        fontSize = style.fontSize.unscaled(fontScale),
        lineHeight = style.lineHeight.unscaled(fontScale),
    )
}

private fun TextUnit.unscaled(fontScale: Float): TextUnit = if (isSp) (value / fontScale).sp else this
