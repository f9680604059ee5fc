package app.ride.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.booking.offer.OfferCellModel
import com.apcurium.MK.ACTaxi.R
import evlarel.CellModel

/**
 * The colors of a cell: its [background], its [title], its [subtitle] (the title's by default) and
 * its [details] (the subtitle's by default).
 */
data class CellColors(
    val background: Color,
    val title: Color,
    val subtitle: Color = title,
    val details: Color = subtitle,
)

/** The outline of a card: its [shape] drawn in [color]. */
data class CardBorder(val shape: Shape, val color: Color)

/**
 * [cellModel]'s title over its subtitle in [colors], aligned by [horizontalAlignment] and
 * [textAlign]; the title takes [textDecoration] when one is given and is cut with an ellipsis after
 * [titleMaxLines] lines.
 */
@Composable
fun CellText(
    modifier: Modifier = Modifier,
    cellModel: CellModel,
    colors: CellColors,
    textDecoration: TextDecoration? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    textAlign: TextAlign? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
) {
    Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
        cellModel.title?.let {
            Text(
                text = it,
                color = colors.title,
                style = MaterialTheme.typography.subtitle1,
                textDecoration = textDecoration,
                textAlign = textAlign,
                maxLines = titleMaxLines,
                overflow = TextOverflow.Ellipsis,
            )
        }
        cellModel.subtitle?.let {
            Text(text = it, color = colors.subtitle, style = MaterialTheme.typography.body2, textAlign = textAlign)
        }
    }
}

/** The check mark of a selected offer; an unselected offer shows none. */
@Composable
fun CheckMarkIcon(modifier: Modifier = Modifier, model: OfferCellModel) {
    if (!model.isSelected) return
    Icon(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colors.primary,
    )
}

/**
 * A cell row: [leadingContent], [content] taking the remaining width, then [trailingContent]; each
 * slot gets the modifier it is to lay itself out with. The row is inset by [margin] when given and
 * runs [onClick] when tapped.
 */
@Composable
fun MarginCellComposable(
    modifier: Modifier = Modifier,
    leadingContent: (@Composable (Modifier) -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
    trailingContent: (@Composable (Modifier) -> Unit)? = null,
    margin: Dp? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .then(if (margin != null) Modifier.padding(margin) else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent?.invoke(Modifier.align(Alignment.CenterVertically))
        content(Modifier.weight(1f))
        trailingContent?.invoke(Modifier.align(Alignment.CenterVertically))
    }
}
