/*
 * Captures the same price inputs as AnimatedStateLambda and, when composed, always calls PriceText
 * with them. Unlike AnimatedStateLambda, it has no loading branch.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import app.toolbar.PrimaryButtonModel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class StateLambda(
    private val fontModel: PrimaryButtonModel,
    private val color: Color,
    private val style: TextStyle,
    private val secondaryStyle: TextStyle,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        PriceText(fontModel, color, style, secondaryStyle, enabled)
    }
}
