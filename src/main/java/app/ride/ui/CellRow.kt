package app.ride.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.passenger.theme.Colors
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import evlarel.CellModel

/**
 * The text block of a banner or cell: [model]'s title in the title colour of [colors] and its
 * subtitle under it in the subtitle colour, each cut with an ellipsis after its line count. A null
 * [horizontalAlignment] or [textAlign] keeps the start alignment. [maxLines] is the title's line
 * count as the ride cards pass it, [titleLineCount] unless given.
 */
@Composable
fun CellRow(
    modifier: Modifier = Modifier,
    model: CellModel,
    colors: SimpleCellColors = Colors.colorPair(),
    horizontalAlignment: Alignment.Horizontal? = null,
    textAlign: TextAlign? = null,
    titleLineCount: Int = 1,
    subTitle1LineCount: Int = 1,
    titleStyle: TextStyle = PassengerAppTheme.typography.subtitle1,
    subTitle1Style: TextStyle = PassengerAppTheme.typography.body1,
    maxLines: Int = titleLineCount,
) {
    Column(
        modifier = modifier.padding(vertical = Dimens.spacing),
        horizontalAlignment = horizontalAlignment ?: Alignment.Start,
    ) {
        model.title?.let { title ->
            Text(
                text = title,
                color = colors.titleColor,
                style = titleStyle,
                textAlign = textAlign,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
            )
        }
        model.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                color = colors.subtitleColor,
                style = subTitle1Style,
                textAlign = textAlign,
                maxLines = subTitle1LineCount,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
