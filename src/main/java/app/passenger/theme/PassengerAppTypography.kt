package app.passenger.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text styles for the app theme; every field is required, so building one needs all thirteen
 * styles.
 */
public data class PassengerAppTypography(
    val display1: TextStyle,
    val display2: TextStyle,
    val display3: TextStyle,
    val display4: TextStyle,
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,

    val buttonText: TextStyle,
    val subHead: TextStyle,
    val bodyText: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle
)
