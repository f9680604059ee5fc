/*
 * Holds the raw theme palette as fixed colours, plus a few composable helpers that read colours
 * from Android resources or from the composition's ColorSet. The palette is plain data.
 * resolveColor, primaryColor and colorPair must run inside composition because they call
 * colorResource or read localColors.current, so their results follow resource and theme changes on
 * recomposition.
 */
package app.passenger.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import app.ride.ui.SimpleCellColors
import app.ui.isColorDark
import app.ui.isFarApart
import com.apcurium.MK.ACTaxi.R

object Colors {
    /**
     * Color takes an ARGB long whose first byte is alpha; themeColor01 to 27 and 28 to 54 form two
     * groups of 27, the same count as ColorSet's slots.
     */
    val themeColor01 = Color(0xFF000000)
    val themeColor02 = Color(0xFF333333)
    val themeColor03 = Color(0xFF888888)
    val themeColor04 = Color(0xFFAAAAAA)
    val themeColor05 = Color(0xFFCCCCCC)
    val themeColor06 = Color(0xFFDDDDDD)
    val themeColor07 = Color(0xFFEEEEEE)
    val themeColor08 = Color(0xFFF2F2F2)
    val themeColor09 = Color(0xFFF8F8F8)
    val themeColor10 = Color(0xFFFCFCFC)
    val themeColor11 = Color(0xFFFFFFFF)
    val themeColor12 = Color(0xFFFFFFFF)
    val themeColor13 = Color(0xFF47D061)
    val themeColor14 = Color(0xFF9E52FF)
    val themeColor15 = Color(0xFFEEFFF1)
    val themeColor16 = Color(0xFFD9ECDD)
    val themeColor17 = Color(0xFF90A594)
    val themeColor18 = Color(0xFFEB5757)
    val themeColor19 = Color(0xFFFDEAE9)
    val themeColor20 = Color(0xFFF4D1CF)
    val themeColor21 = Color(0xFFCA7878)
    val themeColor22 = Color(0xFFF0AE4B)
    val themeColor23 = Color(0xFF51A3EE)
    /**
     * Entries 24 to 27 keep themeColor02's RGB with falling alpha (BF, 99, 40, 14 in hex), and 51
     * to 54 repeat them.
     */
    val themeColor24 = Color(0xBF333333)
    val themeColor25 = Color(0x99333333)
    val themeColor26 = Color(0x40333333)
    val themeColor27 = Color(0x14333333)

    val themeColor28 = Color(0xFF000000)
    val themeColor29 = Color(0xFFEEEEEE)
    val themeColor30 = Color(0xFF888C8F)
    val themeColor31 = Color(0xFF676767)
    val themeColor32 = Color(0xFF676767)
    val themeColor33 = Color(0xFF585858)
    val themeColor34 = Color(0xFF464646)
    val themeColor35 = Color(0xFF121212)
    val themeColor36 = Color(0xFF171717)
    val themeColor37 = Color(0xFF1B1B1B)
    val themeColor38 = Color(0xFFEEEEEE)
    val themeColor39 = Color(0xFF1E1E1E)
    val themeColor40 = Color(0xFF3D964D)
    val themeColor41 = Color(0xFF8E58D3)
    val themeColor42 = Color(0xFF2D342E)
    val themeColor43 = Color(0xFF3E4E42)
    val themeColor44 = Color(0xFF90A594)
    val themeColor45 = Color(0xFFCD4949)
    val themeColor46 = Color(0xFF695B5A)
    val themeColor47 = Color(0xFF8A7574)
    val themeColor48 = Color(0xFFD8B6B6)
    val themeColor49 = Color(0xFFDA8B42)
    val themeColor50 = Color(0xFF4B92D3)
    val themeColor51 = Color(0xBF333333)
    val themeColor52 = Color(0x99333333)
    val themeColor53 = Color(0x40333333)
    val themeColor54 = Color(0x14333333)

    /**
     * Returns the onPrimaryTextColor resource when color01 and color03 are far apart, or when that
     * resource is itself dark; otherwise it falls back to fixed black or white, picked by the
     * darkness test below.
     */
    @Composable
    fun resolveColor(color01: Color, color02: Color, color03: Color): Color {
        return if (isFarApart(color01, color03)) {
            colorResource(R.color.onPrimaryTextColor)
        } else {
            // isColorDark is called on the resolved color.
            if (colorResource(R.color.onPrimaryTextColor).toArgb().isColorDark())
                colorResource(R.color.onPrimaryTextColor)
            else {
                // This test takes the same arguments as the outer one, and its result picks
                // color01 or color02 for the darkness check.
                if ((if (isFarApart(color01, color03)) color01 else color02).toArgb()
                        .isColorDark()
                )
                    Color.Black else Color.White
            }
        }
    }

    @Composable
    fun primaryColor(): Color {
        return colorResource(R.color.clientColorPrimary)
    }

    @Composable
    fun colorPair(): SimpleCellColors {
        // Reads the ColorSet the composition provides, so cell colours follow a theme swap; the
        // title uses slot 02, the same slot as textPrimary.
        val colors = localColors.current
        return SimpleCellColors(
            titleColor = colors.getColorState02(),
            subtitleColor = colors.getColorState04(),
        )
    }
}
