/*
 * Renders the icon described by an IconModel, loading its resourceId with painterResource and
 * tinting it with the theme's primary colour.
 */
package app.ride.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import evlarel.IconModel

internal class PickupAddressIconContent(
    private val iconSpec: IconModel
) {
    @Composable
    operator fun invoke() {
        // contentDescription is null, so accessibility services treat this icon as decorative.
        Icon(
            painter = painterResource(iconSpec.resourceId),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }
}
