/*
 * Holds the inputs of a price label and, when invoked, composes either a loading label or
 * PriceText built from those stored inputs.
 */
package app.ride.ui

import app.passenger.theme.PassengerAppTheme
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.toolbar.PrimaryButtonModel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class AnimatedStateLambda(
    private val fontModel: PrimaryButtonModel,
    private val color: Color,
    private val style: TextStyle,
    private val secondaryStyle: TextStyle,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, isLoading: Boolean) {
        // Only isLoading picks the branch; the animation scope is never read.
        if (isLoading) {
            LoadingLabel(PassengerAppTheme.colors.colorState02.value)
        } else {
            PriceText(fontModel, color, style, secondaryStyle, enabled)
        }
    }
}
