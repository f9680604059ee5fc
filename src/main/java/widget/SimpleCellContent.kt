package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.passenger.theme.Colors
import app.ride.ui.CellRow
import evlarel.CellModel

/**
 * The text part of a simple cell: [model]'s title over its subtitle, in the theme's cell colours
 * (dark title, lighter subtitle), one line each.
 */
@Composable
fun SimpleCellContent(
    modifier: Modifier = Modifier,
    model: CellModel,
) {
    CellRow(
        modifier = modifier,
        model = model,
        colors = Colors.colorPair(),
    )
}
