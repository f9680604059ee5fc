/*
 * Charge entry for a promo code that adds the code's display name; its type defaults to 1.
 */
package app.history.model

data class HistoryDetailsPromoChargeModel(
    override val value: String,
    override val title: String,
    override val type: Int = 1,
    val promoCodeDisplayName: String
) : HistoryDetailsChargeModel(value, title, 1)
