package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.passenger.theme.PassengerAppTheme
import evlarel.CellModel

/**
 * A cell's text: its title over its subtitle, in the given colours, placed in the cell by
 * [verticalArrangement]. A cell without a title or subtitle leaves that line out.
 */
@Composable
fun CellContent(
    modifier: Modifier,
    cell: CellModel,
    colors: CellColors,
    verticalArrangement: Arrangement.Vertical,
) {
    Column(modifier = modifier, verticalArrangement = verticalArrangement) {
        cell.title?.let { title ->
            Text(
                text = title,
                color = colors.title,
                style = PassengerAppTheme.typography.subtitle1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        cell.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                color = colors.subtitle,
                style = PassengerAppTheme.typography.body1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
