package app.ride.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import evlarel.CellModel
import evlarel.HeaderCellModel

/**
 * A list row of up to three slots, leading [header], [content] and [trailing]; each slot gets the
 * modifier it must apply, the content one taking the width the others leave. The row is at least
 * [height] tall and takes clicks only when [onClick] is given, long presses when [onLongClick] is.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun clickableCell(
    modifier: Modifier = Modifier,
    header: (@Composable (Modifier) -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
    trailing: (@Composable (Modifier) -> Unit)? = null,
    height: Dp = Dimens.minButtonHeight,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    val clickModifier = if (onLongClick != null) Modifier.combinedClickable(onLongClick = onLongClick, onClick = { onClick?.invoke() })
        else if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(clickModifier)
            .heightIn(min = height)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        header?.invoke(Modifier)
        content(Modifier.weight(1f))
        trailing?.invoke(Modifier)
    }
}

/**
 * The text block of a cell: [model]'s title, its subtitle under it when there is one, and its
 * error in the error colour. A title or subtitle to ellipsize stays on one line.
 */
@Composable
fun cellRow(
    modifier: Modifier = Modifier,
    model: CellModel,
    ellipsizeTitle: Boolean = false,
    ellipsizeSubtitle: Boolean = false,
) {
    Column(modifier = modifier.padding(vertical = Dimens.spacing)) {
        model.title?.let { title ->
            Text(
                text = title,
                color = PassengerAppTheme.colors.colorState02.value,
                style = PassengerAppTheme.typography.body1,
                maxLines = if (ellipsizeTitle) 1 else Int.MAX_VALUE,
                overflow = if (ellipsizeTitle) TextOverflow.Ellipsis else TextOverflow.Clip,
            )
        }
        model.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                color = PassengerAppTheme.colors.colorState03.value,
                style = PassengerAppTheme.typography.body2,
                maxLines = if (ellipsizeSubtitle) 1 else Int.MAX_VALUE,
                overflow = if (ellipsizeSubtitle) TextOverflow.Ellipsis else TextOverflow.Clip,
            )
        }
        model.error?.let { error ->
            Text(
                text = error,
                color = PassengerAppTheme.colors.colorState18.value,
                style = PassengerAppTheme.typography.caption,
            )
        }
    }
}

/**
 * A section header: [model]'s first column at the start and its second, when there is one, at the
 * end, both in [color], [topMargin] below whatever comes before.
 */
@Composable
fun headerText(
    model: HeaderCellModel,
    color: Color,
    topMargin: Dp = 0.dp,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.cellPadding,
                top = topMargin + Dimens.spacing,
                end = Dimens.cellPadding,
                bottom = Dimens.spacing,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = model.column1,
            modifier = Modifier.weight(1f),
            color = color,
            style = PassengerAppTheme.typography.subtitle2,
        )
        model.column2?.let { column2 ->
            Text(
                text = column2,
                color = color,
                style = PassengerAppTheme.typography.subtitle2,
            )
        }
    }
}
