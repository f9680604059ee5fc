/*
 * Composable that wraps the payment picker dialog, with the caller's Boolean state controlling its
 * visibility.
 */
package velrivio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.payment5.PaymentMethod2
import app.prebooking2.PaymentPickerDialog

@Composable
fun AnimatedVisibilityContent(
    destination: PaymentMethod2,
    visibleState: MutableState<Boolean>,
    onSelected: (PaymentMethod2) -> Unit,
) {
    PaymentPickerDialog(
        selectedPaymentProfile = destination,
        false,
        onPaymentChanged = { it ->
            visibleState.value = false
            it?.let(onSelected)
        },
        onDismiss = { visibleState.value = false },
    )
}
