package app.ride.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.passenger.theme.Dimens
import app.toolbar.ChipModel

/**
 * Icon shown inside the icon-only button of [RideCard].
 */
@Composable
fun RideIconSlot(
    model: ChipModel,
) {
    // The icon is given a fixed size here because IconButton does not set the size of its content.
    IconImage(
        modifier = Modifier.size(Dimens.iconSize),
        model = model.image,
    )
}
