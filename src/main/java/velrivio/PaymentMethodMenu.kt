package velrivio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.payment5.PaymentMethod2
import evlarel.CellModel
import payment.paymentMethodLabel

/**
 * The menu the driver screen's payment card opens: it offers [paymentMethod]; choosing it hands
 * it to [onSelected] and closes the menu through [expanded]. Without a payment method it shows
 * nothing.
 */
@Composable
fun paymentMethodMenu(
    paymentMethod: PaymentMethod2?,
    expanded: MutableState<Boolean>,
    onSelected: (PaymentMethod2) -> Unit,
) {
    val context = LocalContext.current
    paymentMethod?.let { method ->
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = paymentMethodLabel(method, context, true).orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onSelected(method)
                        expanded.value = false
                    }
                    .padding(Dimens.contentSpacing),
                color = PassengerAppTheme.colors.colorState02.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * A tap on the driver screen's alert card runs the card's own click action, if it has one.
 */
fun onCellClicked(cell: CellModel) {
    cell.onClick?.invoke()
}
