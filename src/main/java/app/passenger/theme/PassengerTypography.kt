package app.passenger.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles by role, for form fields and their hints: [styles] as the theme in force
 * sets them, [defaultStyles] as the app theme defines them.
 */
object PassengerTypography {

    /** The styles of the theme the composable is inside. */
    val styles: PassengerTextStyles
        @Composable
        @ReadOnlyComposable
        get() = PassengerTextStyles(body = MaterialTheme.typography.body1)

    /** The styles of [appTypography], whatever theme is in force. */
    val defaultStyles: PassengerTextStyles
        get() = PassengerTextStyles(body = appTypography.body1)
}

/**
 * Text styles by role; [body] is the style of running text and input.
 */
data class PassengerTextStyles(
    val body: TextStyle,
)
