/*
 * Holds the immutable UI state of the tip screen. Actions replace it through copy, for example
 * when they change tipState or isLoadingCapturingTip.
 */
package app.tip

import app.fees.FeeMessage
import app.pricing.AmountType

/**
 * With its defaults the state is an empty screen in the SELECT_TIP stage, with tipping allowed,
 * the send button disabled and nothing loading.
 */
data class TipScreenState(
    val isLoading: Boolean = false,
    val driverName: String = "",
    val driverImageUrl: String? = null,
    val paymentDetails: List<PaymentDetails>? = null,
    val tipsList: List<Tip>? = null,
    val cardIcon: Int? = null,
    val cardName: String = "",
    val bankStatementText: String? = null,
    val currentTipAmount: String = "",
    val tipType: AmountType? = null,
    val isTipAllowed: Boolean = true,
    val isSendTipButtonEnabled: Boolean = false,
    val dispatchId: String = "",
    val date: String = "",
    val tipState: TipStage = TipStage.SELECT_TIP,
    val isLoadingCapturingTip: Boolean = false,
    val howFeesWork: List<FeeMessage>? = null,
)
