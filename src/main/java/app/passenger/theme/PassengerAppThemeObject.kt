package app.passenger.theme

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Entry point of the app theme for composables: the colors, type, shapes and sizes that [Theme]
 * provides, read from inside its content.
 */
object PassengerAppTheme {

    /**
     * The color set provided by [Theme]; its states follow a light/dark switch.
     */
    val colors: ColorSet
        @Composable
        @ReadOnlyComposable
        get() = app.passenger.theme.localColors.current

    /**
     * The composition local that [Theme] provides the color set through.
     */
    val localColors: ProvidableCompositionLocal<ColorSet>
        get() = app.passenger.theme.localColors

    /**
     * The Material text styles that [Theme] hands to MaterialTheme.
     */
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography

    /**
     * The shapes that [Theme] hands to MaterialTheme.
     */
    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes

    /**
     * The fixed sizes of the app.
     */
    val dimens: Dimens
        get() = Dimens

    /**
     * Runs [content] under the app theme, dark when [isDarkMode] is true; by default that follows
     * the system night mode.
     */
    @Composable
    fun Theme(
        isDarkMode: Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
        content: @Composable () -> Unit
    ) {
        app.passenger.theme.Theme(darkTheme = isDarkMode, content = content)
    }
}

/**
 * Runs [content] under the app theme, light or dark as the system night mode says.
 */
@Composable
fun PassengerAppTheme(content: @Composable () -> Unit) {
    Theme(content = content)
}
