package app.norvatix

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.passenger.theme.ColorSet

/**
 * The theme values the tip and receipt screens read (the tip dialogs, the tip confirmation and
 * the receipt's thanks screen), taken from the Material theme and the app's [ColorSet] in force.
 * The dialogs read them through properties (`colors`, `typography`, `shapes`), the confirmation
 * and thanks screens through calls (`colors()`, `typography()`).
 */
object TipTheme {

    /** Surface and accent colors of the tip dialogs. */
    val colors: TipColors
        @Composable
        @ReadOnlyComposable
        get() {
            val material = MaterialTheme.colors
            val set = ColorSet.current
            return TipColors(
                primary = material.primary,
                secondary = material.secondary,
                background = set.background,
                overlayCurrent = material.surface,
                colorState02 = set.colorState02,
            )
        }

    /** Text styles of the tip dialogs. */
    val typography: TipDialogTypography
        @Composable
        @ReadOnlyComposable
        get() {
            val material = MaterialTheme.typography
            return TipDialogTypography(primary = TipDialogTextStyles(titleText = material.h6, inputText = material.h5))
        }

    /** The shapes of the Material theme. */
    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes

    /** Text colors of the confirmation and thanks screens. */
    @Composable
    @ReadOnlyComposable
    fun colors(): TipTextColors = TipTextColors(textPrimary = ColorSet.current.textPrimary, textLink = MaterialTheme.colors.primary)

    /** Text styles of the confirmation and thanks screens. */
    @Composable
    @ReadOnlyComposable
    fun typography(): TipTypography {
        val material = MaterialTheme.typography
        return TipTypography(shapeMedium = TipHeadlineStyles(headline = material.h6), shapeBody = TipBodyStyles(regular = material.body1))
    }
}

/** See [TipTheme.colors]. */
class TipColors(
    val primary: Color,
    val secondary: Color,
    val background: Color,
    val overlayCurrent: Color,
    val colorState02: MutableState<Color>,
)

/** See [TipTheme.typography]. */
class TipDialogTypography(val primary: TipDialogTextStyles)

/** The title and input styles of a tip dialog. */
class TipDialogTextStyles(val titleText: TextStyle, val inputText: TextStyle)

/** See [TipTheme.colors]. */
class TipTextColors(private val textPrimary: Color, private val textLink: Color) {

    /** Color of the main text. */
    fun textPrimary(): Color = textPrimary

    /** Color of a link inside the text. */
    fun textLink(): Color = textLink
}

/** See [TipTheme.typography]. */
class TipTypography(val shapeMedium: TipHeadlineStyles, val shapeBody: TipBodyStyles)

/** Headline style of a screen. */
class TipHeadlineStyles(val headline: TextStyle)

/** Body text style of a screen. */
class TipBodyStyles(val regular: TextStyle)
