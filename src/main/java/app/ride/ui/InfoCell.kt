package app.ride.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.passenger.theme.Dimens
import evlarel.CellModel

/**
 * A cell of booking information (the payment method, the vehicle): [model]'s start icon, then its
 * title over its subtitle and its error. [fillHeight] stretches it to the row's height, so cells
 * side by side line up; [compact] drops the padding and keeps each text to one line. Tapping runs
 * the model's click when it has one. [maxLines], when given, limits each text to that many lines
 * instead; [textStyle], when given, replaces the title's style (a footnote cell, say).
 */
@Composable
fun InfoCell(
    modifier: Modifier = Modifier,
    model: CellModel,
    fillHeight: Boolean = false,
    compact: Boolean = false,
    maxLines: Int? = null,
    textStyle: TextStyle? = null,
) {
    val onClick = model.onClick
    Row(
        modifier = modifier
            .then(if (fillHeight) Modifier.fillMaxHeight() else Modifier)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .then(if (compact) Modifier else Modifier.padding(Dimens.cellPadding))
            .semantics(mergeDescendants = true) { model.contentDescription?.let { contentDescription = it } },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
    ) {
        model.startIcon?.let { icon ->
            Icon(
                painter = painterResource(icon.resourceId),
                contentDescription = icon.contentDescription,
                modifier = Modifier.size(icon.size ?: Dimens.iconSize),
            )
        }
        val lineLimit = maxLines ?: if (compact) 1 else Int.MAX_VALUE
        Column {
            model.title?.let {
                Text(text = it, style = textStyle ?: MaterialTheme.typography.body1, maxLines = lineLimit, overflow = TextOverflow.Ellipsis)
            }
            model.subtitle?.let {
                Text(text = it, style = MaterialTheme.typography.caption, maxLines = lineLimit, overflow = TextOverflow.Ellipsis)
            }
            model.error?.let {
                Text(text = it, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.error, maxLines = lineLimit, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
