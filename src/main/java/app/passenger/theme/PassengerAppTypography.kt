package app.passenger.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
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
) {

    /** Label of a fleet cell in the fleet list: the button style, as the label is upper-cased like a button's. */
    val fleetLabel: TextStyle
        get() = buttonText

    companion object {
        /**
         * The styles of the theme the composable is inside, taken by role from MaterialTheme's
         * typography: displays from h1-h4, headings from h5, h6 and the two subtitles.
         */
        val current: PassengerAppTypography
            @Composable
            @ReadOnlyComposable
            get() = MaterialTheme.typography.let {
                PassengerAppTypography(
                    display1 = it.h1,
                    display2 = it.h2,
                    display3 = it.h3,
                    display4 = it.h4,
                    heading1 = it.h5,
                    heading2 = it.h6,
                    heading3 = it.subtitle1,
                    heading4 = it.subtitle2,
                    buttonText = it.button,
                    subHead = it.subtitle1,
                    bodyText = it.body1,
                    caption1 = it.caption,
                    caption2 = it.overline,
                )
            }
    }
}
