package app.booking.ui2

import androidx.compose.runtime.Composable
import app.payment5.PaymentMethod2
import app.prebooking2.PaymentPickerDialog

/**
 * The payment method picker of the booking form: the user's payment methods, with [item] marked
 * when [isSelected]. Once the user has picked (or backed out), [onSelect] runs first and then
 * [onDismiss] gets the method the form goes on with: the confirmed one, or [item] when the
 * confirmation was declined or the picker dismissed.
 */
@Composable
fun PaymentMethodPicker(
    item: PaymentMethod2,
    isSelected: Boolean = true,
    onSelect: () -> Unit = {},
    onDismiss: (PaymentMethod2) -> Unit,
) {
    PaymentPickerDialog(
        selectedPaymentProfile = if (isSelected) item else null,
        showManagePaymentItem = false,
        onPaymentChanged = { picked ->
            onSelect()
            onDismiss(picked ?: item)
        },
        onDismiss = {
            onSelect()
            onDismiss(item)
        },
    )
}
