package app.ride.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import evlarel.IconModel
import app.passenger.theme.PassengerAppTheme

/**
 * Draws the icon of [model] tinted with the theme color.
 */
@Composable
fun ThemedIcon(
    model: IconModel,
) {
    // The description is null, so screen readers skip this icon.
    val painter = painterResource(id = model.resourceId)
    Icon(
        painter = painter,
        contentDescription = null,
        tint = PassengerAppTheme.colors.getColorState02(),
    )
}
