/*
 * Lays out a horizontal strip of tappable option cells that share the width equally. Each cell
 * shows the model's icon inside a RideSurface that carries the model's badge, above a centred
 * caption. WeightedCardList gives every CardRow the same weight and puts thin dividers between
 * neighbours. CardRow passes taps to the model's onClick and gets its icon from CardTitle.
 */
package app.ride.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.toolbar.OptionCellModel
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.Dimens.dimension07
import app.passenger.theme.Dimens.dimension64
import app.di.capitalizeWords
import app.ui.modifier.matchIntrinsicHeight as optionRowStyle
import com.apcurium.MK.ACTaxi.R

/**
 * Clickable is chained onto the caller's modifier, so the weight set by WeightedCardList also
 * sizes the whole tappable area, padding included.
 */
@Composable
fun CardRow(model: OptionCellModel, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.clickable(onClick = model.onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon sits above the caption, and both are centred in the column.
            CardTitle(model)
            // The caption is model.text passed through capitalizeWords when it is drawn.
            Text(
                text = model.text.capitalizeWords(),
                style = PassengerAppTheme.typography.caption,
                color = PassengerAppTheme.colors.getColorState01(),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun CardTitle(model: OptionCellModel) {
    // The padding goes around the surface, so any badge drawn by RideSurface stays inside this
    // cell's bounds.
    RideSurface(
        modifier = Modifier.padding(dimension07),
        color = MaterialTheme.colors.surface,
        badge = model.badge
    ) {
        Icon(
            painter = painterResource(id = model.resourceId),
            contentDescription = "",
            modifier = Modifier.size(dimension64),
            tint = PassengerAppTheme.colors.colorState02.value
        )
    }
}

@Composable
fun WeightedCardList(
    modifier: Modifier = Modifier,
    models: List<OptionCellModel>
) {
    // An empty list draws nothing, which also avoids the infinite weight that 1.0f/0 would give.
    if (models.isNotEmpty()) {
        // The row is styled with matchIntrinsicHeight under the alias optionRowStyle, and the
        // dividers fill the row's height.
        Row(modifier = modifier.optionRowStyle().fillMaxWidth()) {
            // Each cell gets an equal share of the width; for example, three models give each a
            // weight of about 0.333. Dividers have a fixed 1.dp width and no weight.
            val weight = 1.0f/models.size
            // No divider follows the last index, so n models get n - 1 separators; with three
            // cells, dividers come after i = 0 and i = 1.
            models.forEachIndexed { i, model ->
                CardRow(model, Modifier.weight(weight))
                // vertical separator between neighbouring cells
                if(i < models.size - 1) Divider(
                    modifier = Modifier.fillMaxHeight().width(1.dp),
                    color = PassengerAppTheme.colors.colorState07.value
                )
            }
        }
    }
}
