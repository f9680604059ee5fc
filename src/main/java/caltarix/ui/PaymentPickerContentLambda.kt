package caltarix.ui

import androidx.compose.runtime.Composer
import app.payment5.PaymentMethod2
import loading.LoadingStateLayout

/**
 * Composable body for the payment picker, shaped as a Function2 taking the composer and its change
 * bitmask, so it can be handed to code that invokes it directly.
 */
class PaymentPickerContentLambda(
    private val loadingState: LoadState,
    private val flags: Int,
    private val paymentMethods: List<PaymentMethod2>,
    private val selectedMethod: PaymentMethod2?,
    private val onMethodSelected: (PaymentMethod2?) -> Unit,
    private val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer can skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The picker content is placed inside the loading layout, which receives loadingState
            // and the content lambda with an empty content description.
            LoadingStateLayout(
                loadingState = loadingState,
                contentDescription = "",
                content = {
                    PaymentSelectionAnimatedContent(
                        paymentMethods = paymentMethods,
                        selectedMethod = selectedMethod,
                        onMethodSelected = onMethodSelected,
                        onDismiss = onDismiss,
                        flags = flags
                    )
                }
            )
        }
    }
}
