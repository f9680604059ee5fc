package velrivio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.payment5.PaymentMethod2
import app.prebooking2.PaymentPickerDialog
import evlarel.CellModel

/**
 * The menu the driver screen's payment card opens: the payment picker of the passenger's payment
 * methods, [paymentMethod] marked; a method chosen and confirmed there goes to [onSelected]. Either
 * way the menu closes through [expanded]. Without a payment method it shows nothing.
 */
@Composable
fun paymentMethodMenu(
    paymentMethod: PaymentMethod2?,
    expanded: MutableState<Boolean>,
    onSelected: (PaymentMethod2) -> Unit,
) {
    paymentMethod?.let { method ->
        PaymentPickerDialog(
            selectedPaymentProfile = method,
            showManagePaymentItem = false,
            onPaymentChanged = { picked ->
                picked?.let(onSelected)
                expanded.value = false
            },
            onDismiss = { expanded.value = false },
        )
    }
}

/**
 * A tap on the driver screen's alert card runs the card's own click action, if it has one.
 */
fun onCellClicked(cell: CellModel) {
    cell.onClick?.invoke()
}
