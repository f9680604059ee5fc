package app.ride.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.passenger.theme.Dimens
import evlarel.IconModel

/**
 * The icon slot of a cell: [icon]'s drawable in [tint], at the icon's own size or the theme's icon
 * size when it has none, and clickable only when the icon has a click handler.
 */
@Composable
fun labeledCell(
    modifier: Modifier = Modifier,
    icon: IconModel,
    tint: Color,
) {
    val sized = modifier.size(icon.size ?: Dimens.iconSize)
    Icon(
        painter = painterResource(icon.resourceId),
        contentDescription = icon.contentDescription,
        modifier = icon.onClick?.let { onClick -> sized.clickable(onClick = onClick) } ?: sized,
        tint = tint,
    )
}
