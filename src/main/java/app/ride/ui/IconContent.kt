/*
 * Wraps an icon model as a composable lambda that draws its resource as an Icon, tinted with the
 * theme's surface color and without a content description.
 */
package app.ride.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import evlarel.IconModel

class IconContent(private val icon: IconModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = icon.resourceId),
            contentDescription = null,
            tint = MaterialTheme.colors.surface
        )
    }
}
