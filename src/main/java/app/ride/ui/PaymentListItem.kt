package app.ride.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.paymentmethods.PaymentMethodItemModel

/**
 * A payment method of the list as its card (see [renderCard]). When [PaymentMethodItemModel.allowDelete]
 * is set, a confirmed end-to-start swipe runs the cell's delete action, its long-press handler, as
 * the revealed delete button of [ItemRow] does.
 */
@Composable
fun PaymentListItem(modifier: Modifier = Modifier, model: PaymentMethodItemModel) {
    SwipeToDelete(
        model.allowDelete,
        { confirmed: Boolean ->
            if (confirmed) {
                model.cellModel.onLongPress?.invoke()
            }
        }
    ) {
        renderCard(modifier = modifier, model = model)
    }
}

/**
 * The payment method at [index] of the list: every row but the first is set off from the one above
 * by an inset divider, as [renderModel] does.
 */
@Composable
fun PaymentListRow(modifier: Modifier = Modifier, model: PaymentMethodItemModel, index: Int) {
    Column {
        if (index != 0) {
            Divider(
                modifier = Modifier.padding(horizontal = Dimens.dimension26),
                color = PassengerAppTheme.colors.colorState07.value
            )
        }
        PaymentListItem(modifier = modifier, model = model)
    }
}
