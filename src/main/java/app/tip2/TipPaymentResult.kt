package app.tip2

/**
 * What a tip payment came to: the tip actually captured, null when none was.
 */
data class TipPaymentResult(
    val capturedTip: CapturedTipInfo?,
)

/**
 * A captured tip's amount and currency code, as the backend reported them.
 */
data class CapturedTipInfo(
    val amount: Double?,
    val currency: String?,
)
