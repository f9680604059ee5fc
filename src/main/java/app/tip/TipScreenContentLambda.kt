package app.tip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.norvatix.ReceiptThanksScreen
import app.norvatix.TipConfirmationScreen

class TipScreenContentLambda(
    private val tipStateRef: State<TipScreenState>,
    private val viewModel: TipPostTripViewModel,
) {
    @Composable
    operator fun invoke() {
        // Reads the state on each recomposition, so a tipState change swaps the shown screen.
        when (tipStateRef.value.tipState) {
            // SELECT_TIP draws nothing here, so the selection UI must come from elsewhere.
            TipStage.SELECT_TIP -> {
                // Nothing is shown for this stage
            }
            TipStage.CONFIRM_TIP -> {
                // New action objects are built on each recomposition; they hold only the view
                // model, so every instance behaves the same.
                TipConfirmationScreen.showTipConfirmation(
                    currentTipAmount = tipStateRef.value.currentTipAmount,
                    driverName = tipStateRef.value.driverName,
                    cardName = tipStateRef.value.cardName,
                    tripNumber = tipStateRef.value.dispatchId,
                    tripDate = tipStateRef.value.date,
                    isLoadingCapturingTip = tipStateRef.value.isLoadingCapturingTip,
                    onSendTipClick = SendTipAction(viewModel),
                    onCancelTipClick = SelectTipStateAction(viewModel),
                )
            }
            // Shown after the tip is sent; navigation opens the receipt flow and dismiss closes
            // the screen.
            TipStage.THANKS_RECEIPT -> {
                ReceiptThanksScreen.showReceiptThanks(
                    driverName = tipStateRef.value.driverName,
                    onNavigateAction = NavigateAction(viewModel),
                    onDismiss = DismissAction(viewModel),
                )
            }
        }
    }
}
