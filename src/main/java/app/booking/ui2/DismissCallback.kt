package app.booking.ui2

import androidx.compose.runtime.MutableState
import app.payment5.PaymentMethod2

/**
 * The payment picker's outcome handler: hides the picker (sets [visibleState] to false), then
 * hands the chosen method to [onDismiss].
 */
internal class DismissCallback(
    private val visibleState: MutableState<Boolean>,
    private val onDismiss: (PaymentMethod2) -> Unit,
) : (PaymentMethod2) -> Unit {
    override fun invoke(method: PaymentMethod2) {
        visibleState.value = false
        onDismiss(method)
    }
}
