package app.passenger.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Holds 27 colors as Compose state so a theme change recomposes readers; the order matches the
 * Colors sets.
 */
class ColorSet(
    colorState01: Color,
    colorState02: Color,
    colorState03: Color,
    colorState04: Color,
    colorState05: Color,
    colorState06: Color,
    colorState07: Color,
    colorState08: Color,
    colorState09: Color,
    colorState10: Color,
    colorState11: Color,
    colorState12: Color,
    colorState13: Color,
    colorState14: Color,
    colorState15: Color,
    colorState16: Color,
    colorState17: Color,
    colorState18: Color,
    colorState19: Color,
    colorState20: Color,
    colorState21: Color,
    colorState22: Color,
    colorState23: Color,
    colorState24: Color,
    colorState25: Color,
    colorState26: Color,
    colorState27: Color,
) {
    /**
     * Each property shadows its constructor parameter and wraps it in its own state holder.
     */
    val colorState01 = mutableStateOf(colorState01)
    val colorState02 = mutableStateOf(colorState02)
    val colorState03 = mutableStateOf(colorState03)
    val colorState04 = mutableStateOf(colorState04)
    val colorState05 = mutableStateOf(colorState05)
    val colorState06 = mutableStateOf(colorState06)
    val colorState07 = mutableStateOf(colorState07)
    val colorState08 = mutableStateOf(colorState08)
    val colorState09 = mutableStateOf(colorState09)
    val colorState10 = mutableStateOf(colorState10)
    val colorState11 = mutableStateOf(colorState11)
    val colorState12 = mutableStateOf(colorState12)
    val colorState13 = mutableStateOf(colorState13)
    val colorState14 = mutableStateOf(colorState14)
    val colorState15 = mutableStateOf(colorState15)
    val colorState16 = mutableStateOf(colorState16)
    val colorState17 = mutableStateOf(colorState17)
    val colorState18 = mutableStateOf(colorState18)
    val colorState19 = mutableStateOf(colorState19)
    val colorState20 = mutableStateOf(colorState20)
    val colorState21 = mutableStateOf(colorState21)
    val colorState22 = mutableStateOf(colorState22)
    val colorState23 = mutableStateOf(colorState23)
    val colorState24 = mutableStateOf(colorState24)
    val colorState25 = mutableStateOf(colorState25)
    val colorState26 = mutableStateOf(colorState26)
    val colorState27 = mutableStateOf(colorState27)

    /** Border of an input field or a list: the light neutral slot 05. */
    val border: Color
        get() = colorState05.value

    /** Background of a field or a popup: the white slot 11. */
    val background: Color
        get() = colorState11.value

    /** Secondary text and hints: the mid neutral slot 03. */
    val secondaryText: Color
        get() = colorState03.value

    /** Border and cursor of a field in error: the red slot 18. */
    val error: Color
        get() = colorState18.value

    /** Background of a field in error: the light red slot 19. */
    val errorBackground: Color
        get() = colorState19.value

    /** Hint of a field in error: the muted red slot 21. */
    val errorHint: Color
        get() = colorState21.value

    companion object {
        /** The color set the app theme provides to the composition. */
        val current: ColorSet
            @Composable
            @ReadOnlyComposable
            get() = localColors.current

        /** Text colour of an input field: the main text colour of the [current] set. */
        val colorInputText: Color
            @Composable
            @ReadOnlyComposable
            get() = current.textPrimary
    }

    /**
     * Getters read .value, so a composable calling them subscribes to that slot.
     */
    fun getColorState01(): Color {
        return colorState01.value
    }

    fun getColorState02(): Color {
        return colorState02.value
    }

    fun getColorState03(): Color {
        return colorState03.value
    }

    fun getColorState04(): Color {
        return colorState04.value
    }

    fun getColorState05(): Color {
        return colorState05.value
    }

    fun getColorState06(): Color {
        return colorState06.value
    }

    fun getColorState07(): Color {
        return colorState07.value
    }

    fun getColorState08(): Color {
        return colorState08.value
    }

    fun getColorState09(): Color {
        return colorState09.value
    }

    fun getColorState10(): Color {
        return colorState10.value
    }

    /**
     * Only slots 01-13, 18 and 22 have getters; the others are read through their state
     * properties.
     */
    fun getColorState22(): Color {
        return colorState22.value
    }

    fun getColorState13(): Color {
        return colorState13.value
    }

    fun getColorState18(): Color {
        return colorState18.value
    }

    fun getColorState11(): Color {
        return colorState11.value
    }

    fun getColorState12(): Color {
        return colorState12.value
    }

    /** Background of a screen's toolbar: slot 09, as the history screens' scaffold uses. */
    val toolbarBackground: Color
        get() = colorState09.value

    /** Background of an inline notice box: the light neutral slot 08. */
    val noticeBackground: Color
        get() = colorState08.value

    /** Text on an inline notice box: the dark neutral slot 02. */
    val noticeText: Color
        get() = colorState02.value

    /** Main text colour: the dark neutral slot 02, as the theme's onSurface. */
    val textPrimary: Color
        get() = colorState02.value

    /** Tint of decorative cell icons: the dark neutral slot 02, as the other icon tints. */
    val iconTint: Color
        get() = colorState02.value

    /** Background of a secondary full-width button: the light slot 12 of unselected buttons. */
    val buttonColor: Color
        get() = colorState12.value

    /** Second surface colour, behind round icon buttons on a surface: the light neutral slot 08. */
    val colorSurface02: Color
        get() = colorState08.value

    /** Title colour of a selected cell: the primary slot 01. */
    fun getColorHighlight(): Color {
        return colorState01.value
    }
}
