/*
 * Builds the passenger app's theme by choosing a light or dark ColorSet and a matching Material
 * palette from the system night mode, then wrapping the content in both. Theme recomputes the
 * Material primary and onPrimary from Colors.primaryColor(), and takes typography and shapes from
 * the sibling objects. updateColors keeps one remembered ColorSet, rewrites its color states from
 * the current set on each call, and provides it through localColors. Code inside Theme reads
 * custom colors from localColors and Material colors from MaterialTheme.
 */
package app.passenger.theme

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors as materialDarkColors
import androidx.compose.material.lightColors as materialLightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.isFarApart

/**
 * Has no default, so reading it from a composable outside Theme, which provides it through
 * updateColors, throws IllegalStateException with this message.
 */
public val localColors: ProvidableCompositionLocal<ColorSet> = staticCompositionLocalOf { error("No PassengerAppColors provided") }

/**
 * The 27 values are passed by position, so their order fixes which ColorSet field each color
 * fills, and darkColors must keep the same slot order.
 */
public val lightColors: ColorSet = ColorSet(
    Colors.themeColor01,
    Colors.themeColor02,
    Colors.themeColor03,
    Colors.themeColor04,
    Colors.themeColor05,
    Colors.themeColor06,
    Colors.themeColor07,
    Colors.themeColor08,
    Colors.themeColor09,
    Colors.themeColor10,
    Colors.themeColor11,
    Colors.themeColor12,
    Colors.themeColor13,
    Colors.themeColor14,
    Colors.themeColor15,
    Colors.themeColor16,
    Colors.themeColor17,
    Colors.themeColor18,
    Colors.themeColor19,
    Colors.themeColor20,
    Colors.themeColor21,
    Colors.themeColor22,
    Colors.themeColor23,
    Colors.themeColor24,
    Colors.themeColor25,
    Colors.themeColor26,
    Colors.themeColor27,
)

/**
 * Dark counterparts of lightColors, slot for slot: themeColor28 fills the first field, as
 * themeColor01 does in the light set.
 */
public val darkColors: ColorSet = ColorSet(
    Colors.themeColor28,
    Colors.themeColor29,
    Colors.themeColor30,
    Colors.themeColor31,
    Colors.themeColor32,
    Colors.themeColor33,
    Colors.themeColor34,
    Colors.themeColor35,
    Colors.themeColor36,
    Colors.themeColor37,
    Colors.themeColor38,
    Colors.themeColor39,
    Colors.themeColor40,
    Colors.themeColor41,
    Colors.themeColor42,
    Colors.themeColor43,
    Colors.themeColor44,
    Colors.themeColor45,
    Colors.themeColor46,
    Colors.themeColor47,
    Colors.themeColor48,
    Colors.themeColor49,
    Colors.themeColor50,
    Colors.themeColor51,
    Colors.themeColor52,
    Colors.themeColor53,
    Colors.themeColor54,
)

/**
 * darkTheme defaults to the system night mode: the uiMode bits under UI_MODE_NIGHT_MASK equal
 * UI_MODE_NIGHT_YES only in night mode. Callers can pass a value to force either theme.
 */
@Composable
public fun Theme(
    darkTheme: Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    val useColor: ColorSet = if (darkTheme) darkColors else lightColors
    // Material colors derived from the app's primary color
    val materialColors = if (darkTheme) {
        // In the dark palette, themeColor39 is the surface and themeColor29 the color drawn on it.
        // onPrimary is whatever resolveColor returns for the primary color, given those two
        // candidates.
        materialDarkColors(
            primary = Colors.primaryColor(),
            secondary = Colors.primaryColor(),
            surface = Colors.themeColor39,
            onPrimary = Colors.resolveColor(Colors.primaryColor(), Colors.themeColor29, Colors.themeColor39),
            onSurface = Colors.themeColor29,
        )
    } else {
        // The light palette is built the same way, with themeColor12 as the surface and
        // themeColor02 on it.
        materialLightColors(
            primary = Colors.primaryColor(),
            secondary = Colors.primaryColor(),
            surface = Colors.themeColor12,
            onPrimary = Colors.resolveColor(Colors.primaryColor(), Colors.themeColor02, Colors.themeColor12),
            onSurface = Colors.themeColor02,
        )
    }
    // MaterialTheme is nested inside updateColors, so the content sees localColors as well as the
    // Material colors, typography and shapes.
    updateColors(useColor) {
        val primaryColor = Colors.primaryColor()
        val onPrimaryColor1 = if (darkTheme) {
            Colors.themeColor29
        } else {
            Colors.themeColor02
        }

        val themeSurface = if (darkTheme) {
            Colors.themeColor39
        } else {
            Colors.themeColor12
        }
        // The primary color is kept only when isFarApart reports it far from the surface;
        // otherwise the on-surface color replaces it. For example, in light mode a primary close
        // to themeColor12 becomes themeColor02.
        val surface= if (isFarApart(primaryColor ,themeSurface)) {
            primaryColor
        } else {
            onPrimaryColor1
        }

        // This uses the raw primary color, not the substituted value above, so it matches
        // materialColors.onPrimary even when primary was replaced.
        val onPrimary = Colors.resolveColor(Colors.primaryColor() ,onPrimaryColor1  ,themeSurface)

        // copy overrides only primary and onPrimary, so secondary still holds the raw primary
        // color.
        MaterialTheme(
                colors = materialColors.copy(
                    primary =surface,
                    onPrimary = onPrimary
                ),
                typography = appTypography,
                shapes = PassengerAppShapes.shapes,
                content = content
            )
    }
}

/**
 * Provides one ColorSet instance for the life of this composition, filled from whichever set was
 * passed on the latest call.
 */
@Composable
private fun updateColors(
    colors: ColorSet,
    content: @Composable () -> Unit
) {
    // Memorize a set of mutable states that will update as the colors update. That is, we'll be
    // mutating the elements of this class rather than creating a new instance.
    val colorState = remember {
        ColorSet(
            colorState01 = colors.getColorState01(),
            colorState02 = colors.getColorState02(),
            colorState03 = colors.getColorState03(),
            colorState04 = colors.getColorState04(),
            colorState05 = colors.getColorState05(),
            colorState06 = colors.getColorState06(),
            colorState07 = colors.getColorState07(),
            colorState08 = colors.getColorState08(),
            colorState09 = colors.getColorState09(),
            colorState10 = colors.getColorState10(),
            colorState11 = colors.getColorState11(),
            colorState12 = colors.getColorState12(),
            colorState13 = colors.getColorState13(),
            colorState14 = colors.colorState14.value,
            colorState15 = colors.colorState15.value,
            colorState16 = colors.colorState16.value,
            colorState17 = colors.colorState17.value,
            colorState18 = colors.getColorState18(),
            colorState19 = colors.colorState19.value,
            colorState20 = colors.colorState20.value,
            colorState21 = colors.colorState21.value,
            colorState22 = colors.getColorState22(),
            colorState23 = colors.colorState23.value,
            colorState24 = colors.colorState24.value,
            colorState25 = colors.colorState25.value,
            colorState26 = colors.colorState26.value,
            colorState27 = colors.colorState27.value,
        )
    }

    // These writes run on every recomposition, so a switch between lightColors and darkColors
    // updates the remembered states in place. Without them the first set's values would persist.
    colorState.colorState01.value = colors.getColorState01()
    colorState.colorState02.value = colors.getColorState02()
    colorState.colorState03.value = colors.getColorState03()
    colorState.colorState04.value = colors.getColorState04()
    colorState.colorState05.value = colors.getColorState05()
    colorState.colorState06.value = colors.getColorState06()
    colorState.colorState07.value = colors.getColorState07()
    colorState.colorState08.value = colors.getColorState08()
    colorState.colorState09.value = colors.getColorState09()
    colorState.colorState10.value = colors.getColorState10()
    colorState.colorState11.value = colors.getColorState11()
    colorState.colorState12.value = colors.getColorState12()
    colorState.colorState13.value = colors.getColorState13()
    colorState.colorState14.value = colors.colorState14.value
    colorState.colorState15.value = colors.colorState15.value
    colorState.colorState16.value = colors.colorState16.value
    colorState.colorState17.value = colors.colorState17.value
    colorState.colorState18.value = colors.getColorState18()
    colorState.colorState19.value = colors.colorState19.value
    colorState.colorState20.value = colors.colorState20.value
    colorState.colorState21.value = colors.colorState21.value
    colorState.colorState22.value = colors.getColorState22()

    colorState.colorState23.value = colors.colorState23.value
    colorState.colorState24.value = colors.colorState24.value
    colorState.colorState25.value = colors.colorState25.value
    colorState.colorState26.value = colors.colorState26.value
    colorState.colorState27.value = colors.colorState27.value

    // Provides the remembered instance rather than the colors argument, so the object under
    // localColors stays the same while its states change.
    CompositionLocalProvider(
        localColors provides colorState,
        content = content
    )
}
