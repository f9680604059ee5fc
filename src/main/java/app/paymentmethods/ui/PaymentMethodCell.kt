package app.paymentmethods.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.paymentmethods.PaymentMethodItemModel

/**
 * One payment method as a cell: its start icon, then its title with [descriptionText] under it,
 * or the cell's own subtitle when [descriptionText] is empty. With no [model] nothing is drawn.
 * The cell takes no taps of its own: the container it is laid in handles them (the trip screen's
 * payment card opens its menu of payment methods, and hands a no-op [onPaymentMethodSelected]),
 * and a clickable row inside it would swallow them.
 */
@Composable
fun paymentMethodCell(
    model: PaymentMethodItemModel?,
    descriptionText: String,
    onPaymentMethodSelected: () -> Unit,
) {
    val cell = model?.cellModel ?: return
    val description = descriptionText.ifEmpty { cell.subtitle.orEmpty() }
    Row(
        modifier = Modifier
            .semantics {
                (cell.contentDescription ?: cell.title)?.let { contentDescription = it }
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        cell.startIcon?.let { icon ->
            Icon(
                painter = painterResource(icon.resourceId),
                contentDescription = icon.contentDescription,
                modifier = Modifier.size(icon.size ?: 24.dp),
                tint = MaterialTheme.colors.onSurface,
            )
        }
        Column {
            cell.title?.let { title ->
                Text(
                    text = title,
                    style = MaterialTheme.typography.subtitle1,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    style = MaterialTheme.typography.body2,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            cell.error?.let { error ->
                Text(
                    text = error,
                    style = MaterialTheme.typography.caption,
                    color = MaterialTheme.colors.error,
                )
            }
        }
    }
}
