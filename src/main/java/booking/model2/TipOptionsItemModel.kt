package booking.model2

import app.pricing.AmountType as TipType

/**
 * This class represents a tip option item and describes the item's tip amount, a label specifying the kind
 * of tip, its state and its click handler.
 */
data class TipOptionsItemModel (
    /**
     * This string represents the tip amount.
     */
    val amountLabel: String,

    /**
     * This string represents type specific information about this kind of tip.
     */
    val typeLabel: String? = null,

    /**
     * Specifies if the tip-item is enabled.
     */
    val isEnabled: Boolean = true,
    /**
     * Specifies if the tip-item is loading.
     */
    val isLoading: Boolean = false,
    /**
     * Specifies if the tip-item has to be marked as selected.
     */
    val isSelected: Boolean = false,

    /**
     * Specifies click handling to be applied on the tip-item.
     */
    val onClick: (() -> Unit)? = null,

    val type: TipType = TipType.values().first()
)
