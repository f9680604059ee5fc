package app.ride.ui

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.passenger.theme.ColorSet

/**
 * The theme values the ride and pairing screens read (the banner cells, the address view's via
 * labels, the pay code screen), taken from the Material theme and the app's [ColorSet] in force.
 * The cell screens read them through calls (`colors()`), the pay code screen through properties
 * (`colors`).
 */
object RideCellTheme {

    /** Banner and label colors. */
    @Composable
    @ReadOnlyComposable
    fun colors(): RideColors {
        val material = MaterialTheme.colors
        val set = ColorSet.current
        return RideColors(
            primary = material.primary,
            secondary = material.secondary,
            tertiary = set.colorState23.value,
            accent = set.colorState22.value,
            onPrimary = material.onPrimary,
            labelBackground = set.getColorState08(),
            labelText = set.textPrimary,
        )
    }

    /** Colors of text drawn on a light banner. */
    @Composable
    @ReadOnlyComposable
    fun textColors(): RideTextColors = RideTextColors(primary = MaterialTheme.colors.primary)

    /** Colors of outlines. */
    @Composable
    @ReadOnlyComposable
    fun borderColors(): RideBorderColors = RideBorderColors(labelBorder = ColorSet.current.border)

    /** Text styles of the cells and labels. */
    @Composable
    @ReadOnlyComposable
    fun typography(): RideTypography {
        val material = MaterialTheme.typography
        return RideTypography(title = material.subtitle1, subHead = material.body2, bodyText = material.body1)
    }

    /** The shapes of the Material theme. */
    @Composable
    @ReadOnlyComposable
    fun shapes(): RideShapes = RideShapes(small = MaterialTheme.shapes.small)

    /** Text and error colors of the pay code screen. */
    val colors: RideFieldColors
        @Composable
        @ReadOnlyComposable
        get() {
            val set = ColorSet.current
            return RideFieldColors(textColor = set.textPrimary, errorColor = set.error)
        }

    /** Text styles of the pay code screen. */
    val typography: RideFieldTypography
        @Composable
        @ReadOnlyComposable
        get() {
            val material = MaterialTheme.typography
            return RideFieldTypography(subtitle = material.subtitle1, body = material.body1)
        }
}

/** See [RideCellTheme.colors]. */
class RideColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val accent: Color,
    val onPrimary: Color,
    val labelBackground: Color,
    val labelText: Color,
)

/** See [RideCellTheme.textColors]. */
class RideTextColors(val primary: Color)

/** See [RideCellTheme.borderColors]. */
class RideBorderColors(val labelBorder: Color)

/** See [RideCellTheme.typography]. */
class RideTypography(val title: TextStyle, val subHead: TextStyle, val bodyText: TextStyle)

/** See [RideCellTheme.shapes]. */
class RideShapes(val small: CornerBasedShape)

/** See [RideCellTheme.colors]. */
class RideFieldColors(val textColor: Color, val errorColor: Color)

/** See [RideCellTheme.typography]. */
class RideFieldTypography(val subtitle: TextStyle, val body: TextStyle)
