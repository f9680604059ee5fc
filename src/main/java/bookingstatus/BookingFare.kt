package bookingstatus

/**
 * The fare of the offer a booking is placed with: a fixed [amount] for the comfort and selectable
 * fares, an [estimate] for the standard fare.
 */
data class BookingFare(
    val fareType: FareType,
    val amount: Double?,
    val estimate: FareEstimate?,
) {
    /** How the offer's fare is priced. */
    enum class FareType {
        Comfort,
        FareSelectable,
        Standard,
    }

    /** The estimated amount of a standard fare; null when the estimate has none. */
    data class FareEstimate(val amount: Double?)
}
