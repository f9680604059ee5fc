package app.ride.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.passenger.theme.PassengerAppTheme
import app.toolbar.OptionCellModel

/**
 * A column of option cards: an [OptionCellModel] is drawn as one card row, a list of them as one
 * row of cards sharing the width ([WeightedCardList]); other items are skipped. Rows are separated
 * by a divider.
 */
@Composable
fun CardList(items: List<Any>, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        items.forEachIndexed { index, item ->
            when (item) {
                is OptionCellModel -> CardRow(item)
                is List<*> -> WeightedCardList(models = item.filterIsInstance<OptionCellModel>())
            }
            if (index < items.lastIndex) {
                Divider(color = PassengerAppTheme.colors.colorState07.value)
            }
        }
    }
}
