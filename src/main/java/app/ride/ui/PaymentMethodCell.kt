package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paymentmethods.PaymentMethodItemModel

/**
 * A payment method of a list drawn as its card (see [renderCard]), with the list's own tap and
 * long-press handlers in place of the cell's; [enabled] draws it as the selected card.
 */
@Composable
fun PaymentMethodCell(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel,
    enabled: Boolean,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
) {
    renderCard(
        modifier = modifier,
        model = model.copy(cellModel = model.cellModel.copy(onClick = onClick, onLongPress = onLongClick)),
        enabled = enabled,
    )
}
