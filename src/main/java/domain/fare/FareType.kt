package domain.fare

/**
 * How a [Fare] is priced: a fixed price, an estimate, or a range between two bounds.
 */
enum class FareType {
    FIXED,
    ESTIMATED,
    RANGE,
}
