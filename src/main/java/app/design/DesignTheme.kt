package app.design

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The design system's names for the colors and shapes of the Material theme in force: text and
 * its background, the outline of fields and list items, the input cursor. Read from inside the
 * app theme, so a light/dark switch changes them too.
 */
object DesignTheme {

    /** The named colors, read from the current Material colors. */
    val colors: DesignColors
        @Composable
        @ReadOnlyComposable
        get() {
            val material = MaterialTheme.colors
            // Outlines are the text color at the low emphasis Material gives dividers and borders.
            val outline = material.onSurface.copy(alpha = OUTLINE_ALPHA)
            return DesignColors(
                text = material.onSurface,
                textPrimary = material.onSurface,
                background = material.surface,
                surface = material.surface,
                outline = outline,
                border = outline,
                itemBorder = outline,
                itemBackground = material.surface,
                textSecondary = material.onSurface.copy(alpha = MEDIUM_ALPHA),
                iconPrimary = material.onSurface,
                iconSecondary = material.onSurface.copy(alpha = MEDIUM_ALPHA),
            )
        }

    /** The colors of text inputs. */
    val inputColors: DesignInputColors
        @Composable
        @ReadOnlyComposable
        get() = DesignInputColors(cursor = MaterialTheme.colors.primary)

    /** The named shapes, read from the current Material shapes. */
    val shapes: DesignShapes
        @Composable
        @ReadOnlyComposable
        get() {
            val material = MaterialTheme.shapes
            return DesignShapes(small = material.small, medium = material.medium, item = material.medium)
        }

    private const val OUTLINE_ALPHA = 0.12f

    // Material's medium emphasis on a light surface, as its secondary text and icons use.
    private const val MEDIUM_ALPHA = 0.74f

    /** The named text styles, read from the current Material typography. */
    val typography: DesignTypography
        @Composable
        @ReadOnlyComposable
        get() {
            val body = MaterialTheme.typography.body1
            return DesignTypography(
                bold = DesignTextStyles(body = body.copy(fontWeight = FontWeight.Bold)),
                regular = DesignTextStyles(body = body),
            )
        }
}

/** The design system's colors; see [DesignTheme.colors]. */
class DesignColors(
    val text: Color,
    val textPrimary: Color,
    val background: Color,
    val surface: Color,
    val outline: Color,
    val border: Color,
    val itemBorder: Color,
    val itemBackground: Color,
    /** Secondary text, such as a row's second line. */
    val textSecondary: Color,
    /** Icons drawn at full emphasis. */
    val iconPrimary: Color,
    /** Icons drawn at medium emphasis, such as a row's menu icon. */
    val iconSecondary: Color,
)

/** The colors of text inputs; see [DesignTheme.inputColors]. */
class DesignInputColors(val cursor: Color)

/** The design system's shapes; see [DesignTheme.shapes]. */
class DesignShapes(val small: Shape, val medium: Shape, val item: Shape)

/** The design system's text styles, by weight; see [DesignTheme.typography]. */
class DesignTypography(val bold: DesignTextStyles, val regular: DesignTextStyles)

/** The text styles of one weight. */
class DesignTextStyles(val body: TextStyle)
