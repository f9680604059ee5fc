package app.booking.ui2

import androidx.compose.runtime.Composable
import app.payment5.PaymentMethod2
import app.prebooking2.PaymentPickerDialog

/**
 * The payment method picker of the booking form: the user's payment methods with [current]
 * marked. [onPaymentMethodSelected] gets the confirmed method; declining the confirmation or
 * dismissing the picker hands back [current], so the form closes the picker with its method
 * unchanged.
 */
@Composable
fun PaymentMethodPicker(current: PaymentMethod2, onPaymentMethodSelected: (PaymentMethod2) -> Unit) {
    PaymentPickerDialog(
        selectedPaymentProfile = current,
        showManagePaymentItem = false,
        onPaymentChanged = { picked -> onPaymentMethodSelected(picked ?: current) },
        onDismiss = { onPaymentMethodSelected(current) },
    )
}
