/*
 * Draws a horizontally scrolling row of fleet chips, one per FleetModel, with fixed spacing
 * between them. Each chip's colours depend only on its model's selection flag. Tapping a chip
 * passes the model's id back through that model's own onClick.
 */
package app.estimate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.offer.FleetModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme

@Composable
fun FleetList(modifier: Modifier = Modifier, fleets: List<FleetModel>) =
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.fleetListSpacing),
    ) {
        items(fleets) { FleetCell(fleetModel = it) }
    }

@Composable
fun FleetCell(fleetModel: FleetModel) {
    // Selected and unselected chips swap the role of state08. A selected chip uses it as the
    // background with state02 text. An unselected chip uses it as the text colour on a state12
    // background.
    val backgroundColor = if (fleetModel.isSelected) {
        PassengerAppTheme.colors.getColorState08()
    } else PassengerAppTheme.colors.colorState12.value

    val textColor = if (fleetModel.isSelected) {
        PassengerAppTheme.colors.getColorState02()
    } else PassengerAppTheme.colors.getColorState08()

    Box(
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(percent = 6)
            )
            .clickable { fleetModel.onClick(fleetModel.id) }
    ) {
        // The label is upper-cased only for display; the model's text is left unchanged.
        Text(
            text = fleetModel.text.uppercase(),
            modifier = Modifier.padding(Dimens.dimension64),
            color = textColor,
            style = PassengerAppTheme.typography.button,
        )
    }
}
