package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.passenger.theme.PassengerAppTheme

/**
 * The surface colours of the design system: a card's outline, its fill and the text on it.
 */
class DesignColors(
    val border: Color,
    val background: Color,
    val text: Color,
)

/**
 * The shapes of the design system.
 */
class DesignShapes(
    val card: Shape,
)

/**
 * The text styles of the design system.
 */
class DesignTypography(
    val body: TextStyle,
)

/**
 * The design system's colours, read from the passenger theme's colour set (the outline, field and
 * text colours its input fields use).
 */
val colors: DesignColors
    @Composable
    @ReadOnlyComposable
    get() = PassengerAppTheme.colors.let { set ->
        DesignColors(
            border = set.colorState07.value,
            background = set.colorState12.value,
            text = set.colorState01.value,
        )
    }

/**
 * The design system's shapes: cards take the theme's medium shape.
 */
val shapes: DesignShapes
    @Composable
    @ReadOnlyComposable
    get() = DesignShapes(card = PassengerAppTheme.shapes.medium)

/**
 * The design system's text styles: body text is the theme's body1.
 */
val typography: DesignTypography
    @Composable
    @ReadOnlyComposable
    get() = DesignTypography(body = PassengerAppTheme.typography.body1)
