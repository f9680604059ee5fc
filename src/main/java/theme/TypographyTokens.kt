package theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import app.passenger.theme.PassengerAppTheme

/**
 * The text styles of the passenger theme by the role they play on a screen, read inside a
 * composition.
 */
object TypographyTokens {

    /** The font scale of the current composition (the user's text size setting). */
    val scale: Float
        @Composable
        @ReadOnlyComposable
        get() = LocalDensity.current.fontScale

    /** The theme's text styles by role. */
    val styles: TypographyStyles
        @Composable
        @ReadOnlyComposable
        get() = TypographyStyles(PassengerAppTheme.typography)
}

/**
 * Text styles by role, taken from the theme's [typography].
 */
class TypographyStyles(private val typography: Typography) {

    /** Title at the top of a full screen, as the other screen titles (h5). */
    val screenTitle: TextStyle
        get() = typography.h5
}
