/*
 * Renders the tip flow stage named by the screen state's tipState: nothing for SELECT_TIP, a
 * confirmation view for CONFIRM_TIP and a thank-you view for THANK_YOU. Because tipStateRef.value
 * is read inside the composable, the view recomposes when the state changes. Each view's callbacks
 * are action objects that wrap the same view model.
 */
package app.tip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.norvatix.showReceiptThanks
import app.norvatix.showTipConfirmation

class TipScreenContentLambda(
    private val tipStateRef: State<TipScreenState>,
    private val viewModel: TipPostTripViewModel,
) {
    @Composable
    operator fun invoke() {
        when (tipStateRef.value.tipState) {
            TipStage.SELECT_TIP -> {
                // Nothing is shown for this stage
            }
            TipStage.CONFIRM_TIP -> {
                // Send starts the payment through SendTipAction, and close returns the screen to
                // SELECT_TIP. Both action objects are created anew on each recomposition.
                showTipConfirmation(
                    tipAmount = tipStateRef.value.currentTipAmount,
                    driverName = tipStateRef.value.driverName,
                    creditCart = tipStateRef.value.cardName,
                    dispatchId = tipStateRef.value.dispatchId,
                    date = tipStateRef.value.date,
                    isLoading = tipStateRef.value.isLoadingCapturingTip,
                    onSendClick = SendTipAction(viewModel),
                    onCloseClick = SelectTipStateAction(viewModel),
                )
            }
            TipStage.THANK_YOU -> {
                // Payment history opens the receipt flow, and close calls onDismissClick.
                showReceiptThanks(
                    driverName = tipStateRef.value.driverName,
                    onPaymentHistoryClick = NavigateAction(viewModel),
                    onCloseClick = DismissAction(viewModel),
                )
            }
        }
    }
}
