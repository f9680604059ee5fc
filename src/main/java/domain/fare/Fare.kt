package domain.fare

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

/**
 * Only type is required. Price, rounded price, range and surge may each be absent.
 */
data class Fare(
    val price: Double?,
    val roundedPrice: Double?,
    val priceRange: FareRange?,
    val surgePrice: DomainMonetaryAmount?,
    val type: FareType,
) {
    override fun toString(): String =
        "DomainFare(price=$price, roundedPrice=$roundedPrice, priceRange=$priceRange, surgePrice=$surgePrice, type=$type)"

    /** The amount to charge for this fare: the fixed price, the rounded estimate, or a range's upper bound. */
    val amount: Double?
        get() = when (type) {
            FareType.FIXED -> price
            FareType.ESTIMATED -> roundedPrice ?: price
            FareType.RANGE -> priceRange?.maximumPrice?.toDouble() ?: price
        }
}
