package caltarix.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import app.payment5.PaymentMethod2

/**
 * Composable body for the payment picker, kept as an object holding the picker's inputs, so it can
 * be handed to code that invokes it directly.
 */
class PaymentPickerContentLambda(
    private val loadingState: LoadState,
    private val flags: Int,
    private val paymentMethods: List<PaymentMethod2>,
    private val selectedMethod: PaymentMethod2?,
    private val onMethodSelected: (PaymentMethod2?) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The picker content is placed inside the animated content, which receives loadingState
        // and the content lambda with an empty label.
        AnimatedContent(
            targetState = loadingState,
            label = "",
        ) { state ->
            PaymentSelectionAnimatedContent(
                paymentMethods,
                selectedMethod,
                onMethodSelected,
                onDismiss,
                flags
            ).invoke(this, state)
        }
    }
}
