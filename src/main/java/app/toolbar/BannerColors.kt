/*
 * Groups SimpleCellColors with a banner's background and border colors.
 */
package app.toolbar

import androidx.compose.ui.graphics.Color
import app.ride.ui.SimpleCellColors

data class BannerColors(
    val cellColors: SimpleCellColors,
    val backgroundColor: Color,
    val borderColor: Color
)
