package norvatix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.norvatix.FeeList
import app.norvatix.ScreenHeader
import app.norvatix.showNorvaTix
import app.tip.PaymentDetails
import app.tip.Tip

// The sections of the post-trip tip screen, in the form the tip screen passes them its state: each
// lays out the matching composable of app.norvatix.

/**
 * The screen's title row, with [backButton] on its close icon.
 */
@Composable
fun ShowScreenHeader(modifier: Modifier = Modifier, title: String, backButton: () -> Unit) {
    ScreenHeader(modifier = modifier, screenTitle = title, onCloseClick = backButton)
}

/**
 * The fee breakdown of the trip; [onFareDetailClick] opens the fare details.
 */
@Composable
fun ShowTipSummary(paymentDetails: List<PaymentDetails>?, onFareDetailClick: () -> Unit) {
    FeeList(paymentDetails?.toMutableList(), onFareDetailClick)
}

/**
 * The driver's tip card: the preset tips, the chosen amount and the card it is charged to. Picking
 * a preset hands its amount to [onTipSelected].
 */
@Composable
fun ShowNorvaTix(
    driverName: String,
    driverImageUrl: String?,
    tips: List<Tip>?,
    amount: String,
    cardIcon: Int?,
    cardName: String,
    bankStatementText: String?,
    onTipSelected: (Double) -> Unit,
    onCustomTipClick: () -> Unit,
) {
    showNorvaTix(
        driverName = driverName,
        driverImageUrl = driverImageUrl,
        tips = tips,
        amount = amount,
        rating = cardIcon,
        cardName = cardName,
        subtitle = bankStatementText,
        onTipClick = { tip -> onTipSelected(tip.amount) },
        onCustomTipClick = onCustomTipClick,
    )
}
