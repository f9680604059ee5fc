/*
 * Draws a chip's image, tinted with the theme's second state color only in compact mode, untinted
 * otherwise.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import app.toolbar.ChipModel
import app.passenger.theme.PassengerAppTheme

@Composable
fun ActionButtonContent(
    item: ChipModel,
    compact: Boolean,
) {
    val selectionColor = if (compact) {
        PassengerAppTheme.colors.getColorState02()
    } else {
        null
    }

    IconImage(
        model = item.image,
        tint = selectionColor,
    )
}
